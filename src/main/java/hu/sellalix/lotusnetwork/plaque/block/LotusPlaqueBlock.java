/*
 * A soul plaque variant whose block entity also stores an award time and, for event plaques, an
 * event name. Placing the block copies the tier, award time and event name from the item stack
 * onto the block. Breaking it and pick-block both turn the block state and block entity back into
 * an item through one shared builder, so both give the same kind of stack.
 */
package hu.sellalix.lotusnetwork.plaque.block;

import hu.sellalix.lotusnetwork.plaque.block.entity.LotusPlaqueTileEntity;
import hu.sellalix.lotusnetwork.plaque.item.LotusPlaqueBlockItem;
import hu.sellalix.lotusnetwork.statue.init.ModBlockEntities;

import iskallia.vault.block.SoulPlaqueBlock;
import iskallia.vault.block.entity.SoulPlaqueTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LotusPlaqueBlock extends SoulPlaqueBlock {

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The block entity comes from this mod's registered type, so the placement code below can
        // find a Lotus plaque at the position.
        return ModBlockEntities.LOTUS_PLAQUE_BLOCK_ENTITY.get().m_155264_(pos, state);
    }

    @Override
    public void m_6402_(@NotNull Level world, @NotNull BlockPos pos, @NotNull BlockState state,
                        @Nullable LivingEntity placer, @NotNull ItemStack stack) {
        // The soul plaque's own placement copies the owner and score first.
        super.m_6402_(world, pos, state, placer, stack);
        // Server-side only; flag 2 sends the new tier to clients without notifying neighbours.
        if (!world.f_46443_) {
            int tier = LotusPlaqueBlockItem.getLotusType(stack);
            world.m_7731_(pos, state.m_61124_(TIER, tier), 2);
            // The block entity is read again after the state change, and the extra fields are set
            // only if it is a Lotus plaque.
            BlockEntity be = world.m_7702_(pos);
            if (be instanceof LotusPlaqueTileEntity plaque) {
                plaque.setAwardedAt(LotusPlaqueBlockItem.getAwardedAt(stack));
                // The event name is copied only for the event tier; other tiers keep the empty
                // default.
                if (tier == LotusPlaqueBlockItem.TIER_EVENT) {
                    plaque.setEventName(LotusPlaqueBlockItem.getEventName(stack));
                }
            }
        }
    }

    /**
     * Build the item stack for the block. If the item came from an event award,
     * preserve the event plaque type + name. Otherwise emit a normal skin/score
     * item based on the block tier.
     */
    private ItemStack makeDropStack(@Nullable BlockEntity be, @NotNull BlockState state) {
        // Without a soul plaque block entity, for example when it is null, only a bare item comes
        // back, with no owner or score.
        if (!(be instanceof SoulPlaqueTileEntity plaque)) {
            return new ItemStack(this.m_5456_());
        }
        int tier = state.m_61143_(SoulPlaqueBlock.TIER);
        long awarded = be instanceof LotusPlaqueTileEntity lp ? lp.getAwardedAt() : 0L;
        // A missing or zero award time becomes the current time. For example, a plaque placed from
        // a stack without a time gets a stamp on the drop from the moment the drop is built.
        if (awarded <= 0L) awarded = System.currentTimeMillis();
        // The event item needs the Lotus block entity for its name; an event-tier block with a
        // plain soul plaque entity falls through to the normal item.
        if (tier == LotusPlaqueBlockItem.TIER_EVENT && be instanceof LotusPlaqueTileEntity le) {
            return LotusPlaqueBlockItem.createEvent(
                    plaque.getUuid(),
                    plaque.getSkin().getLatestNickname(),
                    le.getEventName(),
                    awarded);
        }
        ItemStack s = LotusPlaqueBlockItem.create(
                tier,
                plaque.getUuid(),
                plaque.getSkin().getLatestNickname(),
                plaque.getScore());
        // The award time is stamped onto the normal item after it is created, so both kinds of
        // drop keep it.
        LotusPlaqueBlockItem.setAwardedAt(s, awarded);
        return s;
    }

    @Override
    public ItemStack getCloneItemStack(@NotNull BlockState state, @NotNull HitResult target,
                                       @NotNull BlockGetter level, @NotNull BlockPos pos,
                                       @NotNull Player player) {
        // Pick-block uses the same builder, so it also gets a fresh time stamp when none is
        // stored.
        return makeDropStack(level.m_7702_(pos), state);
    }

    @Override
    public void m_5707_(@NotNull Level world, @NotNull BlockPos pos,
                        @NotNull BlockState state, @NotNull Player player) {
        if (!world.f_46443_) {
            // The drop is built from the block entity while it still exists at `pos`, and it
            // spawns at the block centre, offset 0.5 on each axis.
            ItemStack drop = makeDropStack(world.m_7702_(pos), state);
            ItemEntity entity = new ItemEntity(world, pos.m_123341_() + 0.5,
                    pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, drop);
            entity.m_32060_();
            world.m_7967_(entity);
        }
        // These steps run on both sides, after the drop that only the server spawns.
        m_142387_(world, player, pos, state);
        if (state.m_204336_(BlockTags.f_13088_)) {
            PiglinAi.m_34873_(player, false);
        }
        world.m_142346_(player, GameEvent.f_157794_, pos);
    }
}
