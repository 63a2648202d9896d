/*
 * Holds one integer, multiplier, which starts at 2 and is returned by getMultiplier. It syncs the
 * value through bit buffers, NBT and JSON after the superclass data, and each reader falls back to
 * 2 when the value is absent.
 */
package hu.sellalix.lotusnetwork.skill.prestige;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.prestige.core.PrestigePower;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class PouchCapacityPrestigePower extends PrestigePower {

    /**
     * Readers fall back to 2, so a config without the key still gets a multiplier of 2, not 1.
     */
    private int multiplier = 2;

    public int getMultiplier() { return multiplier; }

    @Override
    public void writeBits(BitBuffer b) { super.writeBits(b); Adapters.INT_SEGMENTED_3.writeBits(multiplier, b); }
    @Override
    public void readBits(BitBuffer b) { super.readBits(b); this.multiplier = Adapters.INT_SEGMENTED_3.readBits(b).orElse(2); }
    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(n -> { Adapters.INT.writeNbt(multiplier).ifPresent(t -> n.m_128365_("multiplier", t)); return n; });
    }
    @Override
    public void readNbt(CompoundTag n) { super.readNbt(n); this.multiplier = Adapters.INT.readNbt(n.m_128423_("multiplier")).orElse(2); }
    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(j -> { Adapters.INT.writeJson(multiplier).ifPresent(e -> j.add("multiplier", e)); return j; });
    }
    @Override
    public void readJson(JsonObject j) { super.readJson(j); this.multiplier = Adapters.INT.readJson(j.get("multiplier")).orElse(2); }
}
