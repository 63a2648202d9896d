// Stand-in for Minecraft 1.18.2: BlockStateProperties, TODO. Not the real code.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
}
