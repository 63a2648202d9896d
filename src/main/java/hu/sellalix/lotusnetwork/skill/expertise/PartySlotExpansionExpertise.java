/*
 * A learnable skill that holds an integer, bonus, besides the LearnableSkill unlock level and
 * point costs. Each of the bit, NBT and JSON pairs handles the superclass data first and then
 * bonus. It uses INT_SEGMENTED_3 for bits and INT for the other two formats.
 */
package hu.sellalix.lotusnetwork.skill.expertise;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.LearnableSkill;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class PartySlotExpansionExpertise extends LearnableSkill {

    /**
     * The default of 1 is repeated as the orElse fallback of every read method.
     */
    private int bonus = 1;

    public PartySlotExpansionExpertise() {
    }

    public PartySlotExpansionExpertise(int unlockLevel, int learnPointCost, int regretPointCost, int bonus) {
        super(unlockLevel, learnPointCost, regretPointCost);
        this.bonus = bonus;
    }

    public int getBonus() {
        return bonus;
    }

    @Override
    public void writeBits(BitBuffer b) {
        super.writeBits(b);
        Adapters.INT_SEGMENTED_3.writeBits(bonus, b);
    }

    @Override
    public void readBits(BitBuffer b) {
        super.readBits(b);
        // Must follow super.readBits and use the same adapter as writeBits, or the value would be
        // read from the wrong place in the buffer.
        bonus = Adapters.INT_SEGMENTED_3.readBits(b).orElse(1);
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(n -> {
            Adapters.INT.writeNbt(bonus).ifPresent(t -> n.m_128365_("bonus", t));
            return n;
        });
    }

    @Override
    public void readNbt(CompoundTag n) {
        super.readNbt(n);
        bonus = Adapters.INT.readNbt(n.m_128423_("bonus")).orElse(1);
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(j -> {
            Adapters.INT.writeJson(bonus).ifPresent(e -> j.add("bonus", e));
            return j;
        });
    }

    @Override
    public void readJson(JsonObject j) {
        super.readJson(j);
        bonus = Adapters.INT.readJson(j.get("bonus")).orElse(1);
    }
}
