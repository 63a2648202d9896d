/*
 * Describes a grant as an item id, an optional sub id and a count, and moves these three values
 * between the bit stream, NBT and JSON after the superclass state. When a value is absent, readers
 * leave the ids null and the count at 1. So a config that lists only itemId reads back with a
 * count of 1.
 */
package hu.sellalix.lotusnetwork.skill.prestige;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.prestige.core.PrestigePower;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

/**
 * Bit sync, NBT and JSON all carry the item id, sub id and count.
 */
public class ItemGrantPrestigePower extends PrestigePower {
    /**
     * Stays null until a read supplies an id, and every reader resets it to null when the id is
     * absent.
     */
    private ResourceLocation itemId;
    private String subId;
    /**
     * Starts at 1, and each reader falls back to 1 when no count is found.
     */
    private int count = 1;

    @Override
    public void writeBits(BitBuffer b) {
        super.writeBits(b);
        // The bit path uses nullable wrappers for both ids, while the NBT and JSON paths use the
        // plain adapters.
        Adapters.IDENTIFIER.asNullable().writeBits(this.itemId, b);
        Adapters.UTF_8.asNullable().writeBits(this.subId, b);
        // The bit path writes the count with INT_SEGMENTED_3, while NBT and JSON use INT, so
        // readBits must use the same segmented adapter.
        Adapters.INT_SEGMENTED_3.writeBits(this.count, b);
    }

    @Override
    public void readBits(BitBuffer b) {
        super.readBits(b);
        // Reads follow the write order exactly: item id, then sub id, then count.
        this.itemId = Adapters.IDENTIFIER.asNullable().readBits(b).orElse(null);
        this.subId = Adapters.UTF_8.asNullable().readBits(b).orElse(null);
        this.count = Adapters.INT_SEGMENTED_3.readBits(b).orElse(1);
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(n -> {
            Adapters.IDENTIFIER.writeNbt(this.itemId).ifPresent(t -> n.m_128365_("itemId", t));
            Adapters.UTF_8.writeNbt(this.subId).ifPresent(t -> n.m_128365_("subId", t));
            Adapters.INT.writeNbt(this.count).ifPresent(t -> n.m_128365_("count", t));
            return n;
        });
    }
    @Override
    public void readNbt(CompoundTag n) {
        super.readNbt(n);
        this.itemId = Adapters.IDENTIFIER.readNbt(n.m_128423_("itemId")).orElse(null);
        this.subId = Adapters.UTF_8.readNbt(n.m_128423_("subId")).orElse(null);
        this.count = Adapters.INT.readNbt(n.m_128423_("count")).orElse(1);
    }
    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(j -> {
            Adapters.IDENTIFIER.writeJson(this.itemId).ifPresent(e -> j.add("itemId", e));
            Adapters.UTF_8.writeJson(this.subId).ifPresent(e -> j.add("subId", e));
            Adapters.INT.writeJson(this.count).ifPresent(e -> j.add("count", e));
            return j;
        });
    }
    @Override
    public void readJson(JsonObject j) {
        super.readJson(j);
        this.itemId = Adapters.IDENTIFIER.readJson(j.get("itemId")).orElse(null);
        this.subId = Adapters.UTF_8.readJson(j.get("subId")).orElse(null);
        this.count = Adapters.INT.readJson(j.get("count")).orElse(1);
    }
}
