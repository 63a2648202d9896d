/*
 * Makes the Sophisticated Backpacks disallowed-item check report the temporal pouch as disallowed.
 * The target class is named by string and marked @Pseudo with require = 0, so the hook is skipped
 * rather than failing when that class or method is absent.
 */
package hu.sellalix.lotusnetwork.mixin.compat;

import hu.sellalix.lotusnetwork.item.ModItems;

import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "net.p3pp3rf1y.sophisticatedbackpacks.Config$Server$DisallowedItems", remap = false)
public class SophisticatedBackpacks_DisallowPouchMixin {

    @Inject(method = "isItemDisallowed", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private void lotus$disallowTemporalPouch(Item item, CallbackInfoReturnable<Boolean> cir) {
        // Only this item has its result forced to true; for any other item the callback is left
        // alone and the original check runs.
        if (item == ModItems.TEMPORAL_POUCH.get()) {
            cir.setReturnValue(true);
        }
    }

}
