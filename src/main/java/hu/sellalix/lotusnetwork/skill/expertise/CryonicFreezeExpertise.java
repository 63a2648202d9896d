/*
 * A learnable skill that holds an integer, extraFreezes, on top of the LearnableSkill unlock level
 * and point costs. It uses INT_SEGMENTED_3 for the bit buffer but INT for NBT and JSON. Every path
 * handles it after the superclass data and falls back to 1.
 */
package hu.sellalix.lotusnetwork.skill.expertise;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.LearnableSkill;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class CryonicFreezeExpertise extends LearnableSkill {

    /**
     * The default of 1 matches the orElse(1) fallback in all three read methods.
     */
    private int extraFreezes = 1;

    public CryonicFreezeExpertise() {
    }

    public CryonicFreezeExpertise(int unlockLevel, int learnPointCost, int regretPointCost, int extraFreezes) {
        super(unlockLevel, learnPointCost, regretPointCost);
        this.extraFreezes = extraFreezes;
    }

    public int getExtraFreezes() {
        return extraFreezes;
    }

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        Adapters.INT_SEGMENTED_3.writeBits(extraFreezes, buffer);
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        // Uses INT_SEGMENTED_3 to mirror writeBits, while the NBT and JSON methods use INT, so the
        // adapters must not be swapped between formats.
        this.extraFreezes = Adapters.INT_SEGMENTED_3.readBits(buffer).orElse(1);
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(nbt -> {
            // Only added when the superclass produced a tag; an empty result stays empty.
            Adapters.INT.writeNbt(this.extraFreezes).ifPresent(tag -> nbt.m_128365_("extraFreezes", tag));
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        this.extraFreezes = Adapters.INT.readNbt(nbt.m_128423_("extraFreezes")).orElse(1);
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(json -> {
            Adapters.INT.writeJson(this.extraFreezes).ifPresent($ -> json.add("extraFreezes", $));
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        this.extraFreezes = Adapters.INT.readJson(json.get("extraFreezes")).orElse(1);
    }
}
