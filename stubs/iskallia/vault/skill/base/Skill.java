// Stand-in for Vault Hunters: the base of skills (id, name, parent, lookups) with bit/NBT/JSON forms and the type registry. Not the real code.
package iskallia.vault.skill.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.data.adapter.basic.TypeSupplierAdapter;
import iskallia.vault.core.net.BitBuffer;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public abstract class Skill {
    public static final Adapter ADAPTER = new Adapter();

    private String id;
    private String name;
    private Skill parent;

    public String getId() { return id; }

    public Skill setId(String id) { this.id = id; return this; }

    public String getName() { return name; }

    public Skill getParent() { return parent; }

    public void setParent(Skill parent) { this.parent = parent; }

    public boolean isUnlocked() { return false; }

    /** This skill or, in groups, a descendant with the id. */
    public Optional<Skill> getForId(String id) {
        return id != null && id.equals(this.id) ? Optional.of(this) : Optional.empty();
    }

    /** This skill, then (in groups) every descendant. */
    public void iterate(Consumer<Skill> action) { action.accept(this); }

    public void writeBits(BitBuffer buffer) {
        Adapters.UTF_8.asNullable().writeBits(id, buffer);
        Adapters.UTF_8.asNullable().writeBits(name, buffer);
    }

    public void readBits(BitBuffer buffer) {
        id = Adapters.UTF_8.asNullable().readBits(buffer).orElse(null);
        name = Adapters.UTF_8.asNullable().readBits(buffer).orElse(null);
    }

    public Optional<CompoundTag> writeNbt() {
        CompoundTag nbt = new CompoundTag();
        Adapters.UTF_8.writeNbt(id).ifPresent(tag -> nbt.m_128365_("id", tag));
        Adapters.UTF_8.writeNbt(name).ifPresent(tag -> nbt.m_128365_("name", tag));
        return Optional.of(nbt);
    }

    public void readNbt(CompoundTag nbt) {
        id = Adapters.UTF_8.readNbt(nbt.m_128423_("id")).orElse(null);
        name = Adapters.UTF_8.readNbt(nbt.m_128423_("name")).orElse(null);
    }

    public Optional<JsonObject> writeJson() {
        JsonObject json = new JsonObject();
        Adapters.UTF_8.writeJson(id).ifPresent(e -> json.add("id", e));
        Adapters.UTF_8.writeJson(name).ifPresent(e -> json.add("name", e));
        return Optional.of(json);
    }

    public void readJson(JsonObject json) {
        id = Adapters.UTF_8.readJson(json.get("id")).orElse(null);
        name = Adapters.UTF_8.readJson(json.get("name")).orElse(null);
    }

    /** Skill types by id; each form carries the id under "type" (first on bits) and then the skill's own form. */
    public static class Adapter extends TypeSupplierAdapter<Skill> {
        public Adapter() {
            register("tiered", TieredSkill.class, TieredSkill::new);
        }

        public void writeBits(Skill skill, BitBuffer buffer) {
            String type = getType(skill).orElse(null);
            Adapters.UTF_8.asNullable().writeBits(type, buffer);
            if (type != null) skill.writeBits(buffer);
        }

        public Optional<Skill> readBits(BitBuffer buffer) {
            return create(Adapters.UTF_8.asNullable().readBits(buffer).orElse(null)).map(skill -> {
                skill.readBits(buffer);
                return skill;
            });
        }

        public Optional<CompoundTag> writeNbt(Skill skill) {
            return getType(skill).flatMap(type -> skill.writeNbt().map(nbt -> {
                Adapters.UTF_8.writeNbt(type).ifPresent(tag -> nbt.m_128365_("type", tag));
                return nbt;
            }));
        }

        public Optional<Skill> readNbt(Tag nbt) {
            if (!(nbt instanceof CompoundTag compound)) return Optional.empty();
            return create(Adapters.UTF_8.readNbt(compound.m_128423_("type")).orElse(null)).map(skill -> {
                skill.readNbt(compound);
                return skill;
            });
        }

        public Optional<JsonObject> writeJson(Skill skill) {
            return getType(skill).flatMap(type -> skill.writeJson().map(json -> {
                json.addProperty("type", type);
                return json;
            }));
        }

        public Optional<Skill> readJson(JsonElement json) {
            if (json == null || !json.isJsonObject()) return Optional.empty();
            JsonObject object = json.getAsJsonObject();
            return create(Adapters.UTF_8.readJson(object.get("type")).orElse(null)).map(skill -> {
                skill.readJson(object);
                return skill;
            });
        }
    }
}
