package hu.sellalix.lotusnetwork.skill.prestige;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.prestige.core.PrestigePower;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

/**
 * Bit sync carries the item id, sub id and count, while NBT and JSON only delegate to super.
 */
public class ItemGrantPrestigePower extends PrestigePower {
    /**
     * May be null; it goes through a nullable adapter so absence survives the bit round trip.
     */
    private ResourceLocation itemId;
    private String subId;
    private int count = 1;

    @Override
    public void writeBits(BitBuffer b) {
        super.writeBits(b);
        Adapters.IDENTIFIER.asNullable().writeBits(this.itemId, b);
        Adapters.UTF_8.asNullable().writeBits(this.subId, b);
        // Count is written last, after both nullable fields, and read back in the same order.
        Adapters.INT_SEGMENTED_3.writeBits(this.count, b);
    }

    @Override
    public void readBits(BitBuffer b) {
        super.readBits(b);
        this.itemId = Adapters.IDENTIFIER.asNullable().readBits(b).orElse(null);
        this.subId = Adapters.UTF_8.asNullable().readBits(b).orElse(null);
        // Missing count falls back to 1, the same as the field default.
        this.count = Adapters.INT_SEGMENTED_3.readBits(b).orElse(1);
    }

    @Override
    public Optional<CompoundTag> writeNbt() { return super.writeNbt(); }
    @Override
    public void readNbt(CompoundTag n) { super.readNbt(n); }
    @Override
    public Optional<JsonObject> writeJson() { return super.writeJson(); }
    @Override
    public void readJson(JsonObject j) { super.readJson(j); }
}
