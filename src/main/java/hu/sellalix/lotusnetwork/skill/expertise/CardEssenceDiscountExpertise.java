/*
 * A learnable skill that carries a single float, discount, alongside the LearnableSkill unlock
 * level and point costs. The constructor sets it and the getter exposes it. The bit, NBT and JSON
 * write/read pairs serialize it after the inherited data, under the key "discount".
 */
package hu.sellalix.lotusnetwork.skill.expertise;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.LearnableSkill;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class CardEssenceDiscountExpertise extends LearnableSkill {

    /**
     * Defaults to 0.5, and each read method also falls back to 0.5, so a fresh instance matches
     * one read from data that lacks the value.
     */
    private float discount = 0.5F;

    public CardEssenceDiscountExpertise() {
    }

    public CardEssenceDiscountExpertise(int unlockLevel, int learnPointCost, int regretPointCost, float discount) {
        super(unlockLevel, learnPointCost, regretPointCost);
        this.discount = discount;
    }

    public float getDiscount() {
        return discount;
    }

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        Adapters.FLOAT.writeBits(discount, buffer);
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        this.discount = Adapters.FLOAT.readBits(buffer).orElse(0.5F);
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(nbt -> {
            Adapters.FLOAT.writeNbt(this.discount).ifPresent(tag -> nbt.m_128365_("discount", tag));
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        this.discount = Adapters.FLOAT.readNbt(nbt.m_128423_("discount")).orElse(0.5F);
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(json -> {
            Adapters.FLOAT.writeJson(this.discount).ifPresent($ -> json.add("discount", $));
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        // Reading JSON written without a discount member leaves the field at 0.5 whenever the
        // adapter returns an empty Optional.
        this.discount = Adapters.FLOAT.readJson(json.get("discount")).orElse(0.5F);
    }
}
