// Stand-in for Minecraft 1.18.2: RenderStateShard, TODO. Not the real code.
package net.minecraft.client.renderer;

public class RenderStateShard {
    public static class ShaderStateShard {
    }
    public static class TextureStateShard {
    }
}
