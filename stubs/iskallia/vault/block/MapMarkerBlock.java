// Stand-in for Vault Hunters: the map marker block (placing and breaking are where the Lotus mixin keeps waypoints). Not the real code.
package iskallia.vault.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;

public class MapMarkerBlock extends Block {
    public MapMarkerBlock() { super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60955_()); }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}

    /** Leaves the removal to the caller here. */
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest,
                                       FluidState fluid) {
        return true;
    }
}
