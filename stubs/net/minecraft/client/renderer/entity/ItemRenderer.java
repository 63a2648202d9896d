// Stand-in for Minecraft 1.18.2: the item renderer; drawing does nothing, the stacks drawn in the world are kept. Not the real code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    /** Every stack renderStatic was asked to draw, in order. */
    public final List<ItemStack> rendered = new ArrayList<>();

    /** renderGuiItem */
    public void m_115203_(ItemStack stack, int x, int y) {}

    /** renderGuiItemDecorations */
    public void m_115169_(Font font, ItemStack stack, int x, int y) {}

    /** renderStatic */
    public void m_174269_(ItemStack stack, ItemTransforms.TransformType transform, int light, int overlay, PoseStack pose,
                          MultiBufferSource buffers, int seed) {
        rendered.add(stack);
    }
}
