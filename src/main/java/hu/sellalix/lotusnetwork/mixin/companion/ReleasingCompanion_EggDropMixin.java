package hu.sellalix.lotusnetwork.mixin.companion;

import iskallia.vault.core.random.JavaRandom;
import iskallia.vault.entity.entity.ReleasingCompanionEntity;
import iskallia.vault.init.ModItems;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Gives a random Companion Egg instead of the Capstone dropped by a releasing
 * companion.
 *
 * Targets the {@code FloatingItemEntity} constructor call inside
 * {@link ReleasingCompanionEntity#m_8119_} and replaces its item stack argument
 * (index 4) with a freshly created random Companion Egg.
 */
@Mixin(value = ReleasingCompanionEntity.class, remap = false)
public class ReleasingCompanion_EggDropMixin {

    /**
     * Replaces the ItemStack passed to the FloatingItemEntity constructor (the
     * 5th argument, index 4) with a randomly initialized Companion Egg.
     */
    @ModifyArg(
            method = "m_8119_",
            at = @At(value = "INVOKE",
                      target = "Liskallia/vault/entity/entity/FloatingItemEntity;<init>(Lnet/minecraft/world/level/Level;DDDLnet/minecraft/world/item/ItemStack;)V"),
            index = 4
    )
    private ItemStack lotus$giveRandomEggInsteadOfCapstone(ItemStack capstone) {
        // Any failure, including errors, falls back to dropping the original Capstone.
        try {
            ItemStack egg = new ItemStack(ModItems.COMPANION_EGG);
            // Seeded from nano time, so each release rolls a different egg.
            JavaRandom rng = JavaRandom.ofNanoTime();
            // The egg must be initialized before it is returned; a bare stack has no companion
            // data.
            ModItems.COMPANION_EGG.initialize(egg, rng);
            return egg;
        } catch (Throwable t) {
            // If egg generation fails for any reason, fall back to the original stack.
            return capstone;
        }
    }
}
