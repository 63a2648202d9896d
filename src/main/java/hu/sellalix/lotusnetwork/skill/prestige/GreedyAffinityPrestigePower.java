/*
 * Holds two float bonuses, assassinBonus and questBonus, which both start at 0.0, and syncs them
 * through bit buffers, NBT and JSON after the superclass state. The bit stream has no keys, so the
 * order is fixed in both writeBits and readBits: assassinBonus first, then questBonus. NBT and
 * JSON store each bonus under its own name, so either one may be missing and fall back to 0.0 on
 * its own.
 */
package hu.sellalix.lotusnetwork.skill.prestige;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.prestige.core.PrestigePower;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class GreedyAffinityPrestigePower extends PrestigePower {

    /**
     * The getters return both bonuses as stored, and no range is enforced here.
     */
    private float assassinBonus = 0.0F;
    private float questBonus = 0.0F;

    public float getAssassinBonus() { return assassinBonus; }
    public float getQuestBonus() { return questBonus; }

    @Override
    public void writeBits(BitBuffer b) { super.writeBits(b); Adapters.FLOAT.writeBits(assassinBonus, b); Adapters.FLOAT.writeBits(questBonus, b); }
    @Override
    public void readBits(BitBuffer b) { super.readBits(b); this.assassinBonus = Adapters.FLOAT.readBits(b).orElse(0.0F); this.questBonus = Adapters.FLOAT.readBits(b).orElse(0.0F); }
    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(n -> { Adapters.FLOAT.writeNbt(assassinBonus).ifPresent(t -> n.m_128365_("assassinBonus", t)); Adapters.FLOAT.writeNbt(questBonus).ifPresent(t -> n.m_128365_("questBonus", t)); return n; });
    }
    @Override
    public void readNbt(CompoundTag n) { super.readNbt(n); this.assassinBonus = Adapters.FLOAT.readNbt(n.m_128423_("assassinBonus")).orElse(0.0F); this.questBonus = Adapters.FLOAT.readNbt(n.m_128423_("questBonus")).orElse(0.0F); }
    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(j -> { Adapters.FLOAT.writeJson(assassinBonus).ifPresent(e -> j.add("assassinBonus", e)); Adapters.FLOAT.writeJson(questBonus).ifPresent(e -> j.add("questBonus", e)); return j; });
    }
    /**
     * Example: reading {"questBonus": 0.5} leaves assassinBonus at 0.0 and sets questBonus to 0.5.
     */
    @Override
    public void readJson(JsonObject j) { super.readJson(j); this.assassinBonus = Adapters.FLOAT.readJson(j.get("assassinBonus")).orElse(0.0F); this.questBonus = Adapters.FLOAT.readJson(j.get("questBonus")).orElse(0.0F); }
}
