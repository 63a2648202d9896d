package hu.sellalix.lotusnetwork.block;

import hu.sellalix.lotusnetwork.block.entity.VaultDollBlockEntity;

import iskallia.vault.init.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A completed Vault Doll standing in the world. It has no item of its own: the doll item places it
 * (VaultDollItem_BlockPlaceMixin) and breaking it gives that doll back with its original tag.
 */
public class VaultDollBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    // About half a player (the renderer scales the model by 0.53).
    private static final VoxelShape SHAPE = Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 16.0D, 12.0D);

    public VaultDollBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(0.5F).m_60955_());
        // The default state faces north. Placement then replaces it with a state based on the
        // placer.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    /** Faces the placing player. */
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    /** Copies the doll's tag into the block entity; the mixin calls this before shrinking the stack. */
    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, @Nullable LivingEntity pPlacer, ItemStack pStack) {
        // Only a stack that carries a tag is copied. An untagged doll leaves the block entity
        // empty, and breaking the block then gives back a plain doll.
        if (pStack.m_41782_() && pLevel.m_7702_(pPos) instanceof VaultDollBlockEntity be) {
            be.setOriginalItemTag(pStack.m_41783_());
        }
        // The tag is stored before the default placement handling runs.
        super.m_6402_(pLevel, pPos, pState, pPlacer, pStack);
    }

    /** Drops the doll with its original tag; creative players get none, as placing kept theirs. */
    public void m_5707_(Level pLevel, BlockPos pPos, BlockState pState, Player pPlayer) {
        // Runs only on the server side and only for non-creative players, so the doll spawns once
        // and creative players get nothing.
        if (!pLevel.f_46443_ && !pPlayer.m_7500_()) {
            ItemStack doll = new ItemStack(ModItems.VAULT_DOLL);
            // Without a stored tag, the dropped doll has no tag.
            if (pLevel.m_7702_(pPos) instanceof VaultDollBlockEntity be && be.getOriginalItemTag() != null) {
                doll.m_41751_(be.getOriginalItemTag().m_6426_());
            }
            // Spawned at the centre of the block, +0.5 on each axis.
            ItemEntity item = new ItemEntity(pLevel, pPos.m_123341_() + 0.5D, pPos.m_123342_() + 0.5D, pPos.m_123343_() + 0.5D, doll);
            item.m_32060_();
            pLevel.m_7967_(item);
        }
        // The default break handling still runs for every player on both sides.
        super.m_5707_(pLevel, pPos, pState, pPlayer);
    }

    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new VaultDollBlockEntity(pPos, pState);
    }

    /** Drawn only by VaultDollBlockRenderer, so there is no block model. */
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }
}
