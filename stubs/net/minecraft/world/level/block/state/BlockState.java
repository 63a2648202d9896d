// Stand-in for Minecraft 1.18.2: BlockState, TODO. Not the real code.
package net.minecraft.world.level.block.state;

public class BlockState {
}
