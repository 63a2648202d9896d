/*
 * A learnable skill that carries an integer, multiplier, next to the LearnableSkill unlock level
 * and point costs. The constructor or a read method sets it and the getter exposes it.
 * Serialization appends it after the inherited data, via INT_SEGMENTED_3 for bits and INT for NBT
 * and JSON.
 */
package hu.sellalix.lotusnetwork.skill.expertise;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.LearnableSkill;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class PouchCapacityExpertise extends LearnableSkill {

    /**
     * Defaults to 2, and each read method also falls back to 2, so data without a multiplier
     * yields the same value as a no-argument instance.
     */
    private int multiplier = 2;

    public PouchCapacityExpertise() {
    }

    public PouchCapacityExpertise(int unlockLevel, int learnPointCost, int regretPointCost, int multiplier) {
        super(unlockLevel, learnPointCost, regretPointCost);
        this.multiplier = multiplier;
    }

    public int getMultiplier() {
        return multiplier;
    }

    @Override
    public void writeBits(BitBuffer b) {
        super.writeBits(b);
        Adapters.INT_SEGMENTED_3.writeBits(multiplier, b);
    }

    @Override
    public void readBits(BitBuffer b) {
        super.readBits(b);
        multiplier = Adapters.INT_SEGMENTED_3.readBits(b).orElse(2);
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(n -> {
            // Skipped when the superclass returns no tag, since map only runs on a present value.
            Adapters.INT.writeNbt(multiplier).ifPresent(t -> n.m_128365_("multiplier", t));
            return n;
        });
    }

    @Override
    public void readNbt(CompoundTag n) {
        super.readNbt(n);
        multiplier = Adapters.INT.readNbt(n.m_128423_("multiplier")).orElse(2);
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(j -> {
            Adapters.INT.writeJson(multiplier).ifPresent(e -> j.add("multiplier", e));
            return j;
        });
    }

    @Override
    public void readJson(JsonObject j) {
        super.readJson(j);
        multiplier = Adapters.INT.readJson(j.get("multiplier")).orElse(2);
    }
}
