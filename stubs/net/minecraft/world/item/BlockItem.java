// Stand-in for Minecraft 1.18.2: an item that places its block (state, block entity tag, setPlacedBy). Not the real code.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        f_41373_.put(block, this);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return m_40576_(new BlockPlaceContext(context));
    }

    /** place: sets the state, loads the stack's BlockEntityTag, calls setPlacedBy, uses one item */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        BlockState state = context.m_7059_() ? block.m_5573_(context) : null;
        if (state == null) return InteractionResult.FAIL;
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        ItemStack stack = context.m_43722_();
        Player player = context.m_43723_();
        // Unlike Minecraft, this stub skips the survive and collision checks, ignores whether
        // setBlock succeeded, loads BlockEntityTag without Minecraft's operator check, and plays
        // no place sound.
        level.m_7731_(pos, state, 11);
        CompoundTag beTag = stack.m_41737_("BlockEntityTag");
        BlockEntity be = level.m_7702_(pos);
        if (beTag != null && be != null) be.m_142466_(beTag);
        block.m_6402_(level, pos, state, player, stack);
        if (player == null || !player.m_7500_()) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
