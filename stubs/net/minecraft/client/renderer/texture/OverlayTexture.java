// Stand-in for Minecraft 1.18.2: overlay texture coordinates. Not the real code.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** NO_OVERLAY */
    public static final int f_118083_ = 655360;
}
