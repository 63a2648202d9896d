// Stand-in for Vault Hunters: a skill node made of ordered tiers; the first `tier` tiers are learnt. Not the real code.
package iskallia.vault.skill.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

public class TieredSkill extends LearnableSkill {
    private final List<LearnableSkill> tiers = new ArrayList<>();
    private int tier;
    private int bonusTier;

    public TieredSkill() {
    }

    public TieredSkill addTier(LearnableSkill skill) {
        skill.setParent(this);
        tiers.add(skill);
        setTier(tier);
        return this;
    }

    /** Learnt tiers, without bonus tiers. */
    public int getUnmodifiedTier() { return tier; }

    /** Also marks the first {@code tier} tiers learnt and the rest not. */
    public void setTier(int tier) {
        this.tier = tier;
        for (int i = 0; i < tiers.size(); i++) tiers.get(i).learnt = i < tier;
    }

    /** 1-based position of the tier with this id, 0 when none has it. */
    public int getTierOf(String id) {
        for (int i = 0; i < tiers.size(); i++) {
            if (id != null && id.equals(tiers.get(i).getId())) return i + 1;
        }
        return 0;
    }

    @Override
    public boolean isUnlocked() { return tier > 0; }

    @Override
    public boolean canLearn(SkillContext context) {
        return tier < tiers.size() && tiers.get(tier).canLearn(context);
    }

    @Override
    public void learn(SkillContext context) {
        if (tier < tiers.size()) setTier(tier + 1);
    }

    @Override
    public void regret(SkillContext context) {
        if (tier > 0) setTier(tier - 1);
    }

    @Override
    public Optional<Skill> getForId(String id) {
        Optional<Skill> self = super.getForId(id);
        for (int i = 0; self.isEmpty() && i < tiers.size(); i++) self = tiers.get(i).getForId(id);
        return self;
    }

    @Override
    public void iterate(Consumer<Skill> action) {
        super.iterate(action);
        tiers.forEach(skill -> skill.iterate(action));
    }

    private void setTiers(List<Skill> read) {
        tiers.clear();
        for (Skill skill : read) {
            if (skill instanceof LearnableSkill learnable) {
                learnable.setParent(this);
                tiers.add(learnable);
            }
        }
        setTier(tier);
    }

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        Adapters.INT_SEGMENTED_3.writeBits(tier, buffer);
        Adapters.INT_SEGMENTED_3.writeBits(bonusTier, buffer);
        Adapters.INT_SEGMENTED_3.writeBits(tiers.size(), buffer);
        tiers.forEach(skill -> ADAPTER.writeBits(skill, buffer));
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        tier = Adapters.INT_SEGMENTED_3.readBits(buffer).orElse(0);
        bonusTier = Adapters.INT_SEGMENTED_3.readBits(buffer).orElse(0);
        int size = Adapters.INT_SEGMENTED_3.readBits(buffer).orElse(0);
        List<Skill> read = new ArrayList<>();
        for (int i = 0; i < size; i++) ADAPTER.readBits(buffer).ifPresent(read::add);
        setTiers(read);
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(nbt -> {
            Adapters.INT.writeNbt(tier).ifPresent(tag -> nbt.m_128365_("tier", tag));
            Adapters.INT.writeNbt(bonusTier).ifPresent(tag -> nbt.m_128365_("bonusTier", tag));
            ListTag list = new ListTag();
            tiers.forEach(skill -> ADAPTER.writeNbt(skill).ifPresent(list::add));
            nbt.m_128365_("tiers", list);
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        tier = Adapters.INT.readNbt(nbt.m_128423_("tier")).orElse(0);
        bonusTier = Adapters.INT.readNbt(nbt.m_128423_("bonusTier")).orElse(0);
        List<Skill> read = new ArrayList<>();
        for (Tag tag : nbt.m_128437_("tiers", Tag.TAG_COMPOUND)) ADAPTER.readNbt(tag).ifPresent(read::add);
        setTiers(read);
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(json -> {
            Adapters.INT.writeJson(tier).ifPresent(e -> json.add("tier", e));
            Adapters.INT.writeJson(bonusTier).ifPresent(e -> json.add("bonusTier", e));
            JsonArray array = new JsonArray();
            tiers.forEach(skill -> ADAPTER.writeJson(skill).ifPresent(array::add));
            json.add("tiers", array);
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        tier = Adapters.INT.readJson(json.get("tier")).orElse(0);
        bonusTier = Adapters.INT.readJson(json.get("bonusTier")).orElse(0);
        List<Skill> read = new ArrayList<>();
        if (json.get("tiers") instanceof JsonArray array) {
            for (JsonElement element : array) ADAPTER.readJson(element).ifPresent(read::add);
        }
        setTiers(read);
    }
}
