/*
 * Restricts two slots of the oversized inventory's filtered insert. The constructor hook records
 * the owning block entity, and the insert check consults it. Only when that owner is a
 * CrystalWorkbenchTileEntity is slot 4 limited to layout items and slot 5 limited to size items.
 * Other slots and other owners fall through to the original check.
 */
package hu.sellalix.lotusnetwork.mixin.crystal;

import hu.sellalix.lotusnetwork.item.VaultLayoutItem;
import hu.sellalix.lotusnetwork.item.VaultSizeItem;
import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.block.entity.CrystalWorkbenchTileEntity;
import iskallia.vault.container.oversized.OverSizedInventory;

import java.util.function.BiPredicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = OverSizedInventory.FilteredInsert.class, remap = false)
public class CrystalWorkbenchContainer_SlotMixin {

    /**
     * Set by the constructor hook. If the inventory was built with a null tile it stays null,
     * which fails the instanceof test below.
     */
    private BlockEntity vh$owner = null;

    /**
     * Runs at the end of construction, so the owner is recorded before any insert check on the
     * instance.
     */
    @Inject(method = "<init>", at = @At("TAIL"), remap = false)
    private void vh$captureOwner(int size, BlockEntity tile, BiPredicate<Integer, ItemStack> canInsert, CallbackInfo ci) {
        this.vh$owner = tile;
    }

    @Inject(method = "m_7013_", at = @At("HEAD"), cancellable = true, remap = false)
    private void lotusnetwork$lockLayoutSlots(int slot, ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // When VaultHelperGate blocks, the original rule applies to every slot.
        if (VaultHelperGate.isBlockedHere()) return;
        if (!(this.vh$owner instanceof CrystalWorkbenchTileEntity)) return;

        // The result is forced for these two slots and replaces the original predicate entirely.
        // For example, a size item offered to slot 4 is rejected.
        if (slot == 4) {
            cir.setReturnValue(stack.m_41720_() instanceof VaultLayoutItem);
        } else if (slot == 5) {
            cir.setReturnValue(stack.m_41720_() instanceof VaultSizeItem);
        }
    }

}
