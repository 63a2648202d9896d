// Stand-in for Minecraft 1.18.2: BlockPos, TODO. Not the real code.
package net.minecraft.core;

public class BlockPos {
}
