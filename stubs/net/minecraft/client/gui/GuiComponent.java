// Stand-in for Minecraft 1.18.2: GUI drawing helpers; blits and fills do nothing. Not the real code.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiComponent {
    /** fill */
    public static void m_93172_(PoseStack pose, int x1, int y1, int x2, int y2, int color) {}

    /** blit */
    public static void m_93133_(PoseStack pose, int x, int y, float u, float v, int w, int h, int texW, int texH) {}

    /** blit (scaled region) */
    public static void m_93160_(PoseStack pose, int x, int y, int w, int h, float u, float v, int uW, int vH, int texW, int texH) {}

    /** blit (256x256 sheet) */
    public void m_93228_(PoseStack pose, int x, int y, int u, int v, int w, int h) {}
}
