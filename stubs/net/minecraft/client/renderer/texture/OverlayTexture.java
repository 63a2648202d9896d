// Stand-in for Minecraft 1.18.2: OverlayTexture, TODO. Not the real code.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
}
