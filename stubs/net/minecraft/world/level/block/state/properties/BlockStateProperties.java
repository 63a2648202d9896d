// Stand-in for Minecraft 1.18.2: the shared block state properties the mod names. Not the real code.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    /** HORIZONTAL_FACING */
    public static final DirectionProperty f_61374_ = DirectionProperty.m_156003_("facing",
            Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    /** LEVEL_CAULDRON (1..3) */
    public static final IntegerProperty f_61418_ = IntegerProperty.m_61631_("level", 1, 3);
}
