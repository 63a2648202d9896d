/*
 * Runs LotusExtraTemporals.reconcile on the companion stack after addCompanionXP finishes, so it
 * sees the stack with the new xp applied.
 */
package hu.sellalix.lotusnetwork.mixin.companion;

import hu.sellalix.lotusnetwork.companion.LotusExtraTemporals;

import iskallia.vault.item.CompanionItem;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Reconciles the companion's {@link LotusExtraTemporals} after every
 * {@code addCompanionXP} call.
 */
@Mixin(value = CompanionItem.class, remap = false)
public class CompanionItemExtraTemporalMixin {

    /**
     * TAIL injects before the method's final return only, so paths that return early from
     * addCompanionXP never reach reconcile.
     */
    @Inject(method = "addCompanionXP", at = @At("TAIL"), remap = false)
    private static void lotus$grantExtraTemporals(ItemStack stack, int xpToAdd, CallbackInfo ci) {
        LotusExtraTemporals.reconcile(stack);
    }
}
