// Stand-in for Minecraft 1.18.2: BlockEntityTicker, TODO. Not the real code.
package net.minecraft.world.level.block.entity;

public class BlockEntityTicker<T> {
}
