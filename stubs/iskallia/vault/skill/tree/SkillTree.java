// Stand-in for Vault Hunters: a tree of skills with id lookups and filtered listings, serialised with its typed children. Not the real code.
package iskallia.vault.skill.tree;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.Skill;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

public class SkillTree extends Skill {
    private final List<Skill> skills = new ArrayList<>();

    public SkillTree add(Skill skill) {
        skill.setParent(this);
        skills.add(skill);
        return this;
    }

    public List<Skill> getSkills() { return skills; }

    /** Every descendant (not the tree itself) of the type that passes the filter, depth first. */
    public <T extends Skill> List<T> getAll(Class<T> type, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        skills.forEach(root -> root.iterate(skill -> {
            if (type.isInstance(skill) && filter.test(type.cast(skill))) out.add(type.cast(skill));
        }));
        return out;
    }

    @Override
    public Optional<Skill> getForId(String id) {
        Optional<Skill> found = super.getForId(id);
        for (int i = 0; found.isEmpty() && i < skills.size(); i++) found = skills.get(i).getForId(id);
        return found;
    }

    @Override
    public void iterate(Consumer<Skill> action) {
        super.iterate(action);
        skills.forEach(skill -> skill.iterate(action));
    }

    private void setSkills(List<Skill> read) {
        skills.clear();
        read.forEach(this::add);
    }

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        Adapters.INT_SEGMENTED_3.writeBits(skills.size(), buffer);
        skills.forEach(skill -> ADAPTER.writeBits(skill, buffer));
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        int size = Adapters.INT_SEGMENTED_3.readBits(buffer).orElse(0);
        List<Skill> read = new ArrayList<>();
        for (int i = 0; i < size; i++) ADAPTER.readBits(buffer).ifPresent(read::add);
        setSkills(read);
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(nbt -> {
            ListTag list = new ListTag();
            skills.forEach(skill -> ADAPTER.writeNbt(skill).ifPresent(list::add));
            nbt.m_128365_("skills", list);
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        List<Skill> read = new ArrayList<>();
        for (Tag tag : nbt.m_128437_("skills", Tag.TAG_COMPOUND)) ADAPTER.readNbt(tag).ifPresent(read::add);
        setSkills(read);
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(json -> {
            JsonArray array = new JsonArray();
            skills.forEach(skill -> ADAPTER.writeJson(skill).ifPresent(array::add));
            json.add("skills", array);
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        List<Skill> read = new ArrayList<>();
        if (json.get("skills") instanceof JsonArray array) {
            for (JsonElement element : array) ADAPTER.readJson(element).ifPresent(read::add);
        }
        setSkills(read);
    }
}
