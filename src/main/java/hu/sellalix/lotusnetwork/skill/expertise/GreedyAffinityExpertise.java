/*
 * A learnable skill with two float settings, assassinBonus and questBonus, added to the
 * LearnableSkill unlock level and point costs. Both are set together by the five-argument
 * constructor or by a read method, and each has its own getter. Every write/read pair handles the
 * inherited data first, then assassinBonus, then questBonus.
 */
package hu.sellalix.lotusnetwork.skill.expertise;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.LearnableSkill;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class GreedyAffinityExpertise extends LearnableSkill {

    /**
     * Both bonuses start at 0, which is also the fallback each read method applies per field, so
     * one missing value does not affect the other.
     */
    private float assassinBonus = 0.0F;
    private float questBonus = 0.0F;

    public GreedyAffinityExpertise() {
    }

    public GreedyAffinityExpertise(int unlockLevel, int learnPointCost, int regretPointCost, float assassinBonus, float questBonus) {
        super(unlockLevel, learnPointCost, regretPointCost);
        this.assassinBonus = assassinBonus;
        this.questBonus = questBonus;
    }

    public float getAssassinBonus() {
        return assassinBonus;
    }

    public float getQuestBonus() {
        return questBonus;
    }

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        Adapters.FLOAT.writeBits(assassinBonus, buffer);
        // The bits hold assassinBonus then questBonus with no keys, so readBits must take them in
        // the same order. Swapping one side would give each field the other's value.
        Adapters.FLOAT.writeBits(questBonus, buffer);
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        this.assassinBonus = Adapters.FLOAT.readBits(buffer).orElse(0.0F);
        this.questBonus = Adapters.FLOAT.readBits(buffer).orElse(0.0F);
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(nbt -> {
            // NBT and JSON store each bonus under its own key, so the order here does not matter.
            Adapters.FLOAT.writeNbt(this.assassinBonus).ifPresent(tag -> nbt.m_128365_("assassinBonus", tag));
            Adapters.FLOAT.writeNbt(this.questBonus).ifPresent(tag -> nbt.m_128365_("questBonus", tag));
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        this.assassinBonus = Adapters.FLOAT.readNbt(nbt.m_128423_("assassinBonus")).orElse(0.0F);
        this.questBonus = Adapters.FLOAT.readNbt(nbt.m_128423_("questBonus")).orElse(0.0F);
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(json -> {
            Adapters.FLOAT.writeJson(this.assassinBonus).ifPresent($ -> json.add("assassinBonus", $));
            Adapters.FLOAT.writeJson(this.questBonus).ifPresent($ -> json.add("questBonus", $));
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        this.assassinBonus = Adapters.FLOAT.readJson(json.get("assassinBonus")).orElse(0.0F);
        this.questBonus = Adapters.FLOAT.readJson(json.get("questBonus")).orElse(0.0F);
    }
}
