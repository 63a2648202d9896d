// Stand-in for Vault Hunters: a map marker's block entity (its colour). Not the real code.
package iskallia.vault.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MapMarkerBlockEntity extends BlockEntity {
    public static final BlockEntityType<MapMarkerBlockEntity> TYPE =
            BlockEntityType.Builder.m_155273_(MapMarkerBlockEntity::new).m_58966_(null);

    private int colour = 0xFFFFFF;

    public MapMarkerBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }

    public int getColour() { return colour; }
}
