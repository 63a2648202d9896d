/*
 * A learnable skill that stores an integer, extraQuests, next to the LearnableSkill unlock level
 * and point costs. The constructor or a read method sets it and the getter exposes it. The bit
 * buffer pair goes through INT_SEGMENTED_3, while NBT and JSON go through INT.
 */
package hu.sellalix.lotusnetwork.skill.expertise;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.LearnableSkill;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class GreedHunterExpertise extends LearnableSkill {

    /**
     * The value is 1 both here and as the fallback of every read, so absent data behaves like a
     * default instance.
     */
    private int extraQuests = 1;

    public GreedHunterExpertise() {
    }

    public GreedHunterExpertise(int unlockLevel, int learnPointCost, int regretPointCost, int extraQuests) {
        super(unlockLevel, learnPointCost, regretPointCost);
        this.extraQuests = extraQuests;
    }

    public int getExtraQuests() {
        return extraQuests;
    }

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        Adapters.INT_SEGMENTED_3.writeBits(extraQuests, buffer);
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        // Reads right after the inherited bits with the same adapter writeBits used. Any change to
        // the write order or the adapter needs the matching change here.
        this.extraQuests = Adapters.INT_SEGMENTED_3.readBits(buffer).orElse(1);
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(nbt -> {
            Adapters.INT.writeNbt(this.extraQuests).ifPresent(tag -> nbt.m_128365_("extraQuests", tag));
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        this.extraQuests = Adapters.INT.readNbt(nbt.m_128423_("extraQuests")).orElse(1);
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(json -> {
            Adapters.INT.writeJson(this.extraQuests).ifPresent($ -> json.add("extraQuests", $));
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        this.extraQuests = Adapters.INT.readJson(json.get("extraQuests")).orElse(1);
    }
}
