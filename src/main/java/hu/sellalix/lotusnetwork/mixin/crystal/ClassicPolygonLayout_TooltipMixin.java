/*
 * Replaces the polygon crystal layout's tooltip with a Layout line and a Size line, both derived
 * from the vertex array. The shape is picked from the first value and the size is the largest
 * absolute value, after which the original addText is cancelled.
 */
package hu.sellalix.lotusnetwork.mixin.crystal;

import iskallia.vault.item.crystal.layout.ClassicPolygonCrystalLayout;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.TooltipFlag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ClassicPolygonCrystalLayout.class, remap = false)
public class ClassicPolygonLayout_TooltipMixin {

    @Shadow
    protected int[] vertices;

    @Inject(method = "addText", at = @At("HEAD"), cancellable = true, remap = false)
    private void lotusnetwork$replaceText(List<Component> tooltip, int minIndex, TooltipFlag flag, float time, int level, CallbackInfo ci) {
        // With no vertices the hook returns without cancelling, so the original tooltip is shown
        // unchanged.
        if (vertices == null || vertices.length == 0) return;

        int size = 0;
        // Example: vertices {0,-3,-3,0,0,3,3,0} give size 3.
        for (int v : vertices) {
            size = Math.max(size, Math.abs(v));
        }

        // The diamond arrays built by the workbench layout code start with 0, and its square
        // arrays start with -size. With size 0 both shapes start with 0, so both are labelled
        // Diamond.
        boolean isDiamond = vertices[0] == 0;
        String shapeName = isDiamond ? "Diamond" : "Square";
        ChatFormatting shapeColor = isDiamond ? ChatFormatting.GOLD : ChatFormatting.GREEN;

        tooltip.add(new TextComponent("Layout: ").m_7220_(
                new TextComponent(shapeName).m_130940_(shapeColor)
        ));

        tooltip.add(new TextComponent("Size: ").m_7220_(
                new TextComponent(String.valueOf(size)).m_130940_(ChatFormatting.AQUA)
        ));

        // Cancelling here stops the original addText, so its lines never appear alongside these
        // two.
        ci.cancel();
    }

}
