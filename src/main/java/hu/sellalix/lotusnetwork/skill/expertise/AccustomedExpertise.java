/*
 * A learnable skill that adds one float setting, increasedVaultExpPercentage, to the unlock level
 * and point costs kept by LearnableSkill. The value comes from the four-argument constructor or
 * from one of three read methods, and other code gets it only through its getter. Each write/read
 * pair (bit buffer, NBT, JSON) hands off to the superclass first and then handles this field.
 */
package hu.sellalix.lotusnetwork.skill.expertise;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.LearnableSkill;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class AccustomedExpertise extends LearnableSkill {

    /**
     * Starts at 0, which is also the fallback every read method uses when its adapter yields no
     * value.
     */
    private float increasedVaultExpPercentage = 0.0F;

    public AccustomedExpertise() {
    }

    public AccustomedExpertise(int unlockLevel, int learnPointCost, int regretPointCost, float increasedVaultExpPercentage) {
        super(unlockLevel, learnPointCost, regretPointCost);
        this.increasedVaultExpPercentage = increasedVaultExpPercentage;
    }

    public float getIncreasedVaultExpPercentage() {
        return increasedVaultExpPercentage;
    }

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        // Must stay after the inherited bits because readBits takes them back in this order.
        // Writing or reading in a different order would misalign the stream.
        Adapters.FLOAT.writeBits(increasedVaultExpPercentage, buffer);
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        this.increasedVaultExpPercentage = Adapters.FLOAT.readBits(buffer).orElse(0.0F);
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(nbt -> {
            Adapters.FLOAT.writeNbt(this.increasedVaultExpPercentage).ifPresent(tag -> nbt.m_128365_("increasedVaultExpPercentage", tag));
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        this.increasedVaultExpPercentage = Adapters.FLOAT.readNbt(nbt.m_128423_("increasedVaultExpPercentage")).orElse(0.0F);
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(json -> {
            Adapters.FLOAT.writeJson(this.increasedVaultExpPercentage).ifPresent($ -> json.add("increasedVaultExpPercentage", $));
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        this.increasedVaultExpPercentage = Adapters.FLOAT.readJson(json.get("increasedVaultExpPercentage")).orElse(0.0F);
    }
}
