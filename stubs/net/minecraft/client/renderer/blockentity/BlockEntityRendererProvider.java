// Stand-in for Minecraft 1.18.2: BlockEntityRendererProvider, TODO. Not the real code.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRendererProvider {
    public static class Context {
    }
}
