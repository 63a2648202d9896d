/*
 * Holds one float, preserveChance, which starts at 0.0, and copies it through bit sync, NBT and
 * JSON after the superclass data. Readers fall back to 0.0 when the field is absent, so a config
 * without it yields a chance of zero.
 */
package hu.sellalix.lotusnetwork.skill.prestige;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.prestige.core.PrestigePower;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class FacetedFocusPrestigePower extends PrestigePower {

    /**
     * Every read replaces this value, with either the stored value or 0.0, so an earlier value
     * never survives a read.
     */
    private float preserveChance = 0.0F;

    @Override
    public void writeBits(BitBuffer b) { super.writeBits(b); Adapters.FLOAT.writeBits(preserveChance, b); }
    @Override
    public void readBits(BitBuffer b) { super.readBits(b); this.preserveChance = Adapters.FLOAT.readBits(b).orElse(0.0F); }
    @Override
    public Optional<CompoundTag> writeNbt() {
        // If the superclass yields no tag, the map is skipped and this field is not written
        // either.
        return super.writeNbt().map(n -> { Adapters.FLOAT.writeNbt(preserveChance).ifPresent(t -> n.m_128365_("preserveChance", t)); return n; });
    }
    @Override
    public void readNbt(CompoundTag n) { super.readNbt(n); this.preserveChance = Adapters.FLOAT.readNbt(n.m_128423_("preserveChance")).orElse(0.0F); }
    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(j -> { Adapters.FLOAT.writeJson(preserveChance).ifPresent(e -> j.add("preserveChance", e)); return j; });
    }
    @Override
    public void readJson(JsonObject j) { super.readJson(j); this.preserveChance = Adapters.FLOAT.readJson(j.get("preserveChance")).orElse(0.0F); }
}
