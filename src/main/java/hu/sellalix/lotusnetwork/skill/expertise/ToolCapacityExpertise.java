/*
 * A learnable skill that holds an integer, bonus, with the LearnableSkill unlock level and point
 * costs. Its bit, NBT and JSON pairs each process the superclass data before bonus. It uses
 * INT_SEGMENTED_3 for bits and INT for NBT and JSON.
 */
package hu.sellalix.lotusnetwork.skill.expertise;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.LearnableSkill;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class ToolCapacityExpertise extends LearnableSkill {

    /**
     * The default of 100 is matched by orElse(100) in every read, so missing data leaves bonus at
     * 100 rather than 0.
     */
    private int bonus = 100;

    /**
     * Leaves bonus at 100 until a read method overwrites it.
     */
    public ToolCapacityExpertise() {
    }

    public ToolCapacityExpertise(int unlockLevel, int learnPointCost, int regretPointCost, int bonus) {
        super(unlockLevel, learnPointCost, regretPointCost);
        this.bonus = bonus;
    }

    public int getBonus() {
        return bonus;
    }

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        Adapters.INT_SEGMENTED_3.writeBits(bonus, buffer);
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        this.bonus = Adapters.INT_SEGMENTED_3.readBits(buffer).orElse(100);
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(nbt -> {
            Adapters.INT.writeNbt(this.bonus).ifPresent(tag -> nbt.m_128365_("bonus", tag));
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        this.bonus = Adapters.INT.readNbt(nbt.m_128423_("bonus")).orElse(100);
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(json -> {
            Adapters.INT.writeJson(this.bonus).ifPresent($ -> json.add("bonus", $));
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        // For JSON written without a bonus member, the field becomes 100 whenever the adapter
        // returns an empty Optional.
        this.bonus = Adapters.INT.readJson(json.get("bonus")).orElse(100);
    }
}
