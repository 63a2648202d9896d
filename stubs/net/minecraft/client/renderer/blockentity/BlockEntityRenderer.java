// Stand-in for Minecraft 1.18.2: BlockEntityRenderer, TODO. Not the real code.
package net.minecraft.client.renderer.blockentity;

public interface BlockEntityRenderer<T> {
}
