/*
 * Holds one float, discount, which starts at 0.5, and carries it through the three PrestigePower
 * formats: bit sync, NBT and JSON. Each writer lets the superclass write first and then appends
 * the field. Each reader lets the superclass read first, then takes the field, or falls back to
 * 0.5 when it is missing.
 */
package hu.sellalix.lotusnetwork.skill.prestige;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.prestige.core.PrestigePower;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class CardEssenceDiscountPrestigePower extends PrestigePower {

    /**
     * Stays 0.5 unless a read finds a value. getDiscount returns it as stored, with no clamping.
     */
    private float discount = 0.5F;

    public float getDiscount() { return discount; }

    @Override
    public void writeBits(BitBuffer b) { super.writeBits(b); Adapters.FLOAT.writeBits(discount, b); }
    @Override
    public void readBits(BitBuffer b) { super.readBits(b); this.discount = Adapters.FLOAT.readBits(b).orElse(0.5F); }
    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(n -> { Adapters.FLOAT.writeNbt(discount).ifPresent(t -> n.m_128365_("discount", t)); return n; });
    }
    @Override
    public void readNbt(CompoundTag n) { super.readNbt(n); this.discount = Adapters.FLOAT.readNbt(n.m_128423_("discount")).orElse(0.5F); }
    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(j -> { Adapters.FLOAT.writeJson(discount).ifPresent(e -> j.add("discount", e)); return j; });
    }
    @Override
    public void readJson(JsonObject j) { super.readJson(j); this.discount = Adapters.FLOAT.readJson(j.get("discount")).orElse(0.5F); }
}
