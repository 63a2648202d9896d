/*
 * Adds layout crafting to the crystal workbench block entity, with slots 4 and 5 of
 * uniqueIngredients holding a layout item and a size item. After updateExecutors, the output
 * crystal is rewritten with the chosen layout as a preview, or the output is cleared when only one
 * item is present. consumeResources is hooked twice: at its head the layout is written onto the
 * output again, and at its tail both items are removed. The vh$applying flag guards the preview
 * hook against re-entry while it writes to output.
 */
package hu.sellalix.lotusnetwork.mixin.crystal;

import hu.sellalix.lotusnetwork.item.VaultLayoutItem;
import hu.sellalix.lotusnetwork.item.VaultSizeItem;
import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.block.entity.CrystalWorkbenchTileEntity;
import iskallia.vault.container.oversized.OverSizedInventory;
import iskallia.vault.item.crystal.CrystalData;
import iskallia.vault.item.crystal.layout.ClassicCircleCrystalLayout;
import iskallia.vault.item.crystal.layout.ClassicPolygonCrystalLayout;
import iskallia.vault.item.crystal.layout.NullCrystalLayout;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = CrystalWorkbenchTileEntity.class, remap = false)
public class CrystalWorkbench_LayoutMixin {

    @Shadow private OverSizedInventory uniqueIngredients;
    @Shadow private OverSizedInventory output;
    @Shadow private OverSizedInventory input;

    /**
     * True only while the preview hook writes to output. The finally blocks reset it even if that
     * write throws, so the hook is never left disabled.
     */
    private boolean vh$applying = false;

    /**
     * Reads the stack's CrystalData, replaces its layout and writes it back into the same stack. A
     * shape other than circle, square or diamond matches no case, so the data is written back with
     * its layout unchanged.
     */
    private static void applyLayout(ItemStack stack, String shape, int size) {
        CrystalData data = CrystalData.read(stack);
        switch (shape) {
            case "circle" -> data.setLayout(new ClassicCircleCrystalLayout(1, size));
            case "square" -> {
                // For size 2 this gives {-2,2,2,2,2,-2,-2,-2}. Its nonzero first value is what the
                // polygon tooltip labels Square.
                int[] v = {-size, size, size, size, size, -size, -size, -size};
                data.setLayout(new ClassicPolygonCrystalLayout(1, v));
            }
            case "diamond" -> {
                // For size 2 this gives {0,-2,-2,0,0,2,2,0}. The leading 0 makes the polygon
                // tooltip label it Diamond, with size 2.
                int[] v = {0, -size, -size, 0, 0, size, size, 0};
                data.setLayout(new ClassicPolygonCrystalLayout(1, v));
            }
        }
        data.write(stack);
    }

    // Show preview in output slot when both layout + size are inserted; clear it when only one is
    @Inject(method = "updateExecutors", at = @At("TAIL"), remap = false)
    private void lotusnetwork$applyLayoutToOutput(CallbackInfo ci) {
        // Returning early during this hook's own output write keeps the preview from being applied
        // recursively.
        if (this.vh$applying) return;
        try {
            if (VaultHelperGate.isBlockedHere()) return;
            ItemStack layoutStack = this.uniqueIngredients.m_8020_(4);
            ItemStack sizeStack = this.uniqueIngredients.m_8020_(5);

            // A slot counts only when m_41619_ is false and its item has the expected class;
            // anything else there is treated as absent.
            boolean hasLayout = !layoutStack.m_41619_() && layoutStack.m_41720_() instanceof VaultLayoutItem;
            boolean hasSize = !sizeStack.m_41619_() && sizeStack.m_41720_() instanceof VaultSizeItem;

            // When exactly one of the pair is present, the output is set to ItemStack.f_41583_, so
            // no preview shows until both items are in.
            if (hasLayout != hasSize) {
                this.output.m_6836_(0, ItemStack.f_41583_);
                return;
            }

            // With neither item present, the input crystal's layout is copied onto the output, so
            // the output keeps the input's layout.
            if (!hasLayout) {
                // No layout items: pass through vault layout from input crystal to output
                ItemStack outStack = this.output.m_8020_(0);
                ItemStack inStack = this.input.m_8020_(0);
                if (outStack.m_41619_() || inStack.m_41619_()) return;
                CrystalData inData = CrystalData.read(inStack);
                // A NullCrystalLayout on the input is not copied, so the output keeps its own
                // layout.
                if (inData.getLayout() instanceof NullCrystalLayout) return;
                this.vh$applying = true;
                try {
                    CrystalData outData = CrystalData.read(outStack);
                    outData.setLayout(inData.getLayout());
                    outData.write(outStack);
                    this.output.m_6836_(0, outStack);
                } finally {
                    this.vh$applying = false;
                }
                return;
            }

            // With both items present, the output must already hold a stack; this hook only
            // rewrites an existing result and never creates one.
            ItemStack outStack = this.output.m_8020_(0);
            if (outStack.m_41619_()) return;

            String shape = VaultLayoutItem.getShape(layoutStack);
            int size = VaultSizeItem.getSize(sizeStack);

            this.vh$applying = true;
            try {
                applyLayout(outStack, shape, size);
                this.output.m_6836_(0, outStack);
            } finally {
                this.vh$applying = false;
            }
        } catch (Exception ignored) {
        }
    }

    // Apply layout to output item before resources are consumed
    @Inject(method = "consumeResources", at = @At("HEAD"), remap = false)
    private void lotusnetwork$applyLayoutBeforeConsume(Player player, CallbackInfo ci) {
        // Any exception is swallowed, so consumeResources continues without the layout being
        // written.
        try {
            if (VaultHelperGate.isBlockedHere()) return;
            ItemStack layoutStack = this.uniqueIngredients.m_8020_(4);
            ItemStack sizeStack = this.uniqueIngredients.m_8020_(5);

            boolean hasLayout = !layoutStack.m_41619_() && layoutStack.m_41720_() instanceof VaultLayoutItem;
            boolean hasSize = !sizeStack.m_41619_() && sizeStack.m_41720_() instanceof VaultSizeItem;
            // Unlike the preview hook, a half-filled pair does nothing here, and the output keeps
            // whatever it holds.
            if (!hasLayout || !hasSize) return;

            ItemStack outStack = this.output.m_8020_(0);
            if (outStack.m_41619_()) return;

            String shape = VaultLayoutItem.getShape(layoutStack);
            int size = VaultSizeItem.getSize(sizeStack);

            // Written straight onto the output stack at HEAD, before the original consumption
            // runs, so the crafted result carries the layout.
            applyLayout(outStack, shape, size);
        } catch (Exception ignored) {
        }
    }

    // Consume layout + size items after crafting
    @Inject(method = "consumeResources", at = @At("TAIL"), remap = false)
    private void lotusnetwork$consumeLayoutItems(Player player, CallbackInfo ci) {
        try {
            if (VaultHelperGate.isBlockedHere()) return;
            ItemStack layoutStack = this.uniqueIngredients.m_8020_(4);
            ItemStack sizeStack = this.uniqueIngredients.m_8020_(5);
            // Both items are cleared only as a pair, and each slot is replaced with
            // ItemStack.f_41583_ whatever its count. If either item is missing, nothing is
            // consumed.
            if (!layoutStack.m_41619_() && layoutStack.m_41720_() instanceof VaultLayoutItem
                    && !sizeStack.m_41619_() && sizeStack.m_41720_() instanceof VaultSizeItem) {
                this.uniqueIngredients.m_6836_(4, ItemStack.f_41583_);
                this.uniqueIngredients.m_6836_(5, ItemStack.f_41583_);
            }
        } catch (Exception ignored) {
        }
    }

}
