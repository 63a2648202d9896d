/*
 * Overrides the empty-slot background for workbench slots 4 and 5 with the layout and size icons
 * from LotusSlotIcons. This runs after the original getUniqueSlotBackground has computed its
 * value, and every other index keeps that value.
 */
package hu.sellalix.lotusnetwork.mixin.crystal;

import hu.sellalix.lotusnetwork.client.LotusSlotIcons;
import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.container.CrystalWorkbenchContainer;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CrystalWorkbenchContainer.class, remap = false)
public class CrystalWorkbenchSlot_BackgroundMixin {

    @Inject(method = "getUniqueSlotBackground", at = @At("RETURN"), cancellable = true, remap = false)
    private void lotusnetwork$addSlotBackgrounds(int index, CallbackInfoReturnable<ResourceLocation> cir) {
        // When VaultHelperGate blocks, slots 4 and 5 also keep whatever the original returned.
        if (VaultHelperGate.isBlockedHere()) return;

        if (index == 4) {
            cir.setReturnValue(LotusSlotIcons.LAYOUT_NO_ITEM);
        } else if (index == 5) {
            cir.setReturnValue(LotusSlotIcons.SIZE_NO_ITEM);
        }
    }

}
