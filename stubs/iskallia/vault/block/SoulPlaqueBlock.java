// Stand-in for Vault Hunters: the soul plaque block, with its TIER state property. Not the real code.
package iskallia.vault.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.HitResult;

public class SoulPlaqueBlock extends Block implements EntityBlock {
    public static final IntegerProperty TIER = IntegerProperty.m_61631_("tier", 0, 3);

    public SoulPlaqueBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(1.0F).m_60955_());
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(TIER, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(TIER); }

    /** newBlockEntity: the mod's plaque block supplies its own. */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return null; }

    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        return new ItemStack(this.m_5456_());
    }
}
