/*
 * Holds one integer, bonus, which starts at 1 and is returned by getBonus. It copies the value
 * through bit sync, NBT and JSON after the superclass state, and falls back to 1 whenever the
 * value is missing.
 */
package hu.sellalix.lotusnetwork.skill.prestige;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.prestige.core.PrestigePower;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class PartySlotExpansionPrestigePower extends PrestigePower {

    /**
     * Every reader defaults to 1, so an absent bonus reads back as 1, not as zero.
     */
    private int bonus = 1;

    public int getBonus() { return bonus; }

    @Override
    public void writeBits(BitBuffer b) { super.writeBits(b); Adapters.INT_SEGMENTED_3.writeBits(bonus, b); }
    @Override
    public void readBits(BitBuffer b) { super.readBits(b); this.bonus = Adapters.INT_SEGMENTED_3.readBits(b).orElse(1); }
    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(n -> { Adapters.INT.writeNbt(bonus).ifPresent(t -> n.m_128365_("bonus", t)); return n; });
    }
    @Override
    public void readNbt(CompoundTag n) { super.readNbt(n); this.bonus = Adapters.INT.readNbt(n.m_128423_("bonus")).orElse(1); }
    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(j -> { Adapters.INT.writeJson(bonus).ifPresent(e -> j.add("bonus", e)); return j; });
    }
    @Override
    public void readJson(JsonObject j) { super.readJson(j); this.bonus = Adapters.INT.readJson(j.get("bonus")).orElse(1); }
}
