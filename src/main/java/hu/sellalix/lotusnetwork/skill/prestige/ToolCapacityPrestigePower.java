/*
 * Holds one integer, bonus, which starts at 100, and syncs it through bit buffers, NBT and JSON
 * after the superclass data. Every reader falls back to 100 when the value is absent.
 */
package hu.sellalix.lotusnetwork.skill.prestige;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.prestige.core.PrestigePower;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class ToolCapacityPrestigePower extends PrestigePower {

    /**
     * Each read replaces this value with the stored one, or with 100 when none is found.
     */
    private int bonus = 100;

    @Override
    public void writeBits(BitBuffer b) { super.writeBits(b); Adapters.INT_SEGMENTED_3.writeBits(bonus, b); }
    @Override
    public void readBits(BitBuffer b) { super.readBits(b); this.bonus = Adapters.INT_SEGMENTED_3.readBits(b).orElse(100); }
    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(n -> { Adapters.INT.writeNbt(bonus).ifPresent(t -> n.m_128365_("bonus", t)); return n; });
    }
    @Override
    public void readNbt(CompoundTag n) { super.readNbt(n); this.bonus = Adapters.INT.readNbt(n.m_128423_("bonus")).orElse(100); }
    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(j -> { Adapters.INT.writeJson(bonus).ifPresent(e -> j.add("bonus", e)); return j; });
    }
    @Override
    public void readJson(JsonObject j) { super.readJson(j); this.bonus = Adapters.INT.readJson(j.get("bonus")).orElse(100); }
}
