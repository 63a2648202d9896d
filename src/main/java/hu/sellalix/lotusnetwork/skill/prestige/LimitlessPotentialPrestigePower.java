/*
 * Holds three float bonuses, for the CDR, lucky hit and AOE caps. Each starts at 0.0 and is
 * exposed through a getter. The values travel through the bit stream, NBT and JSON, always after
 * the superclass state. The bit stream has no keys, so writeBits and readBits share one fixed
 * order: cdr, then lucky hit, then aoe. NBT and JSON use named keys, so each bonus is read on its
 * own.
 */
package hu.sellalix.lotusnetwork.skill.prestige;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.prestige.core.PrestigePower;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

/**
 * Raises the CDR, lucky hit and AOE stat caps.
 */
public class LimitlessPotentialPrestigePower extends PrestigePower {

    /**
     * Any reader leaves 0.0 when a bonus is missing, so an absent key and an explicit zero read
     * back the same.
     */
    private float cdrCapBonus = 0.0F;
    private float luckyHitCapBonus = 0.0F;
    private float aoeCapBonus = 0.0F;

    public float getCdrCapBonus() { return cdrCapBonus; }
    public float getLuckyHitCapBonus() { return luckyHitCapBonus; }
    public float getAoeCapBonus() { return aoeCapBonus; }

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        Adapters.FLOAT.writeBits(this.cdrCapBonus, buffer);
        Adapters.FLOAT.writeBits(this.luckyHitCapBonus, buffer);
        Adapters.FLOAT.writeBits(this.aoeCapBonus, buffer);
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        // These reads run in the same order that writeBits wrote the values, and reordering either
        // side would shift values between the three fields.
        this.cdrCapBonus = Adapters.FLOAT.readBits(buffer).orElse(0.0F);
        this.luckyHitCapBonus = Adapters.FLOAT.readBits(buffer).orElse(0.0F);
        this.aoeCapBonus = Adapters.FLOAT.readBits(buffer).orElse(0.0F);
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        // The superclass tag is extended in place and returned. If the superclass gives no tag,
        // none of the three bonuses is written.
        return super.writeNbt().map(nbt -> {
            Adapters.FLOAT.writeNbt(this.cdrCapBonus).ifPresent(tag -> nbt.m_128365_("cdrCapBonus", tag));
            Adapters.FLOAT.writeNbt(this.luckyHitCapBonus).ifPresent(tag -> nbt.m_128365_("luckyHitCapBonus", tag));
            Adapters.FLOAT.writeNbt(this.aoeCapBonus).ifPresent(tag -> nbt.m_128365_("aoeCapBonus", tag));
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        // Each key is looked up separately, so a tag that lacks one bonus still loads the other
        // two.
        this.cdrCapBonus = Adapters.FLOAT.readNbt(nbt.m_128423_("cdrCapBonus")).orElse(0.0F);
        this.luckyHitCapBonus = Adapters.FLOAT.readNbt(nbt.m_128423_("luckyHitCapBonus")).orElse(0.0F);
        this.aoeCapBonus = Adapters.FLOAT.readNbt(nbt.m_128423_("aoeCapBonus")).orElse(0.0F);
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(json -> {
            Adapters.FLOAT.writeJson(this.cdrCapBonus).ifPresent(e -> json.add("cdrCapBonus", e));
            Adapters.FLOAT.writeJson(this.luckyHitCapBonus).ifPresent(e -> json.add("luckyHitCapBonus", e));
            Adapters.FLOAT.writeJson(this.aoeCapBonus).ifPresent(e -> json.add("aoeCapBonus", e));
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        // Example: a JSON object that holds only "aoeCapBonus": 0.2 reads back as cdr 0.0, lucky
        // hit 0.0 and aoe 0.2.
        this.cdrCapBonus = Adapters.FLOAT.readJson(json.get("cdrCapBonus")).orElse(0.0F);
        this.luckyHitCapBonus = Adapters.FLOAT.readJson(json.get("luckyHitCapBonus")).orElse(0.0F);
        this.aoeCapBonus = Adapters.FLOAT.readJson(json.get("aoeCapBonus")).orElse(0.0F);
    }
}
