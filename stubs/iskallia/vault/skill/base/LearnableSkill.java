// Stand-in for Vault Hunters: a skill with unlock level, learn/regret costs and a learnt flag, serialised after Skill's state. Not the real code.
package iskallia.vault.skill.base;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class LearnableSkill extends Skill {
    private int unlockLevel;
    private int learnPointCost;
    private int regretPointCost;
    boolean learnt;

    public LearnableSkill() {
    }

    public LearnableSkill(int unlockLevel, int learnPointCost, int regretPointCost) {
        this.unlockLevel = unlockLevel;
        this.learnPointCost = learnPointCost;
        this.regretPointCost = regretPointCost;
    }

    @Override
    public boolean isUnlocked() { return learnt; }

    public boolean canLearn(SkillContext context) {
        return !isUnlocked() && context.getLevel() >= unlockLevel && context.getLearnPoints() >= learnPointCost;
    }

    /** Marks the skill learnt; spending points is the caller's business. */
    public void learn(SkillContext context) { learnt = true; }

    public void regret(SkillContext context) { learnt = false; }

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        Adapters.INT_SEGMENTED_3.writeBits(unlockLevel, buffer);
        Adapters.INT_SEGMENTED_3.writeBits(learnPointCost, buffer);
        Adapters.INT_SEGMENTED_3.writeBits(regretPointCost, buffer);
        Adapters.BOOLEAN.writeBits(learnt, buffer);
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        unlockLevel = Adapters.INT_SEGMENTED_3.readBits(buffer).orElse(0);
        learnPointCost = Adapters.INT_SEGMENTED_3.readBits(buffer).orElse(0);
        regretPointCost = Adapters.INT_SEGMENTED_3.readBits(buffer).orElse(0);
        learnt = Adapters.BOOLEAN.readBits(buffer).orElse(false);
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(nbt -> {
            Adapters.INT.writeNbt(unlockLevel).ifPresent(tag -> nbt.m_128365_("unlockLevel", tag));
            Adapters.INT.writeNbt(learnPointCost).ifPresent(tag -> nbt.m_128365_("learnPointCost", tag));
            Adapters.INT.writeNbt(regretPointCost).ifPresent(tag -> nbt.m_128365_("regretPointCost", tag));
            Adapters.BOOLEAN.writeNbt(learnt).ifPresent(tag -> nbt.m_128365_("learnt", tag));
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        unlockLevel = Adapters.INT.readNbt(nbt.m_128423_("unlockLevel")).orElse(0);
        learnPointCost = Adapters.INT.readNbt(nbt.m_128423_("learnPointCost")).orElse(0);
        regretPointCost = Adapters.INT.readNbt(nbt.m_128423_("regretPointCost")).orElse(0);
        learnt = Adapters.BOOLEAN.readNbt(nbt.m_128423_("learnt")).orElse(false);
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(json -> {
            Adapters.INT.writeJson(unlockLevel).ifPresent(e -> json.add("unlockLevel", e));
            Adapters.INT.writeJson(learnPointCost).ifPresent(e -> json.add("learnPointCost", e));
            Adapters.INT.writeJson(regretPointCost).ifPresent(e -> json.add("regretPointCost", e));
            if (learnt) json.addProperty("learnt", true);
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        unlockLevel = Adapters.INT.readJson(json.get("unlockLevel")).orElse(0);
        learnPointCost = Adapters.INT.readJson(json.get("learnPointCost")).orElse(0);
        regretPointCost = Adapters.INT.readJson(json.get("regretPointCost")).orElse(0);
        learnt = Adapters.BOOLEAN.readJson(json.get("learnt")).orElse(false);
    }
}
