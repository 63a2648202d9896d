// Stand-in for Minecraft 1.18.2: the item renderer; drawing does nothing. Not the real code.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    /** renderGuiItem */
    public void m_115203_(ItemStack stack, int x, int y) {}

    /** renderGuiItemDecorations */
    public void m_115169_(Font font, ItemStack stack, int x, int y) {}
}
