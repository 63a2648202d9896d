/*
 * Supplies hover tooltips for workbench slots with index 4 and 5. It reads the screen's hovered
 * slot by reflection on AbstractContainerScreen and builds a title line and a help line for those
 * indices. It draws them through the screen's m_169388_, then returns true from
 * renderHoveredSlotTooltips so the original code does not run. Any other slot, or a failed lookup,
 * leaves the original method to run.
 */
package hu.sellalix.lotusnetwork.mixin.crystal;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.client.gui.screen.block.CrystalWorkbenchScreen;
import iskallia.vault.container.CrystalWorkbenchContainer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CrystalWorkbenchScreen.class, remap = false)
public abstract class CrystalWorkbenchScreen_TooltipMixin {

    /**
     * Looked up on AbstractContainerScreen itself because getDeclaredField does not search
     * superclasses. The name must match the field name present at runtime.
     */
    private static final String HOVERED_SLOT_FIELD = "f_97734_";

    /**
     * The Field is fetched again on each call. Any reflection failure returns null, which the
     * caller treats as no hovered slot.
     */
    private Slot lotusnetwork$getHoveredSlot() {
        try {
            Field f = AbstractContainerScreen.class.getDeclaredField(HOVERED_SLOT_FIELD);
            f.setAccessible(true);
            return (Slot) f.get(this);
        } catch (Exception e) {
            return null;
        }
    }

    @Inject(method = "renderHoveredSlotTooltips", at = @At("HEAD"), cancellable = true, remap = false)
    private void lotusnetwork$addLayoutSlotTooltips(PoseStack ps, int mouseX, int mouseY, CallbackInfoReturnable<Boolean> cir) {
        if (VaultHelperGate.isBlockedHere()) return;

        Slot slot = lotusnetwork$getHoveredSlot();
        if (slot == null) return;
        // Only workbench slots get these tooltips; other slot types keep the original behaviour.
        if (!(slot instanceof CrystalWorkbenchContainer.CrystalWorkbenchSlot)) return;
        // When m_6657_ returns true, the original tooltip handling is left to run.
        if (slot.m_6657_()) return;

        List<Component> tooltips = new ArrayList<>();
        int idx = slot.getSlotIndex();
        if (idx == 4) {
            tooltips.add(new TextComponent("Vault Layout").m_130940_(ChatFormatting.WHITE));
            tooltips.add(new TextComponent("Insert a Layout item to set the vault shape (Circle, Square, Diamond)").m_130940_(ChatFormatting.GRAY));
        } else if (idx == 5) {
            tooltips.add(new TextComponent("Vault Size").m_130940_(ChatFormatting.WHITE));
            tooltips.add(new TextComponent("Insert a Size item to set how many rooms extend from the start room").m_130940_(ChatFormatting.GRAY));
        } else {
            // Indices other than 4 and 5 return without a return value, so the original tooltips
            // render.
            return;
        }

        ((AbstractContainerScreen<?>) (Object) this).m_169388_(ps, tooltips, Optional.empty(), mouseX, mouseY);
        // Setting the return value cancels the original, so its tooltip is not drawn on top of
        // this one.
        cir.setReturnValue(true);
    }

}
