// Stand-in for Minecraft 1.18.2: RenderType, TODO. Not the real code.
package net.minecraft.client.renderer;

public class RenderType {
    public static class CompositeState {
    }
}
