// Stand-in for Minecraft 1.18.2: BlockPlaceContext, TODO. Not the real code.
package net.minecraft.world.item.context;

public class BlockPlaceContext {
}
