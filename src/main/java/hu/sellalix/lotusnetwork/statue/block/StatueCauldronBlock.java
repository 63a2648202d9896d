/*
 * Defines a cauldron block whose state holds a level, treated as valid from 1 to 3, and which is
 * backed by a statue cauldron block entity. Using an accepted bucket on it sets the level to 3 and
 * may drain the held container. Breaking it packs the block entity's serialized data plus the
 * current level into the dropped item's BlockEntityTag. Placing that item reads the level back and
 * coerces it into range. A fresh item instead gives the new block entity the placer as owner and
 * the configured points per egg. Ticking is delegated to the block entity's static tick method.
 */
package hu.sellalix.lotusnetwork.statue.block;

import hu.sellalix.lotusnetwork.config.StatueCauldronConfig;
import hu.sellalix.lotusnetwork.statue.block.entity.StatueCauldronBlockEntity;
import hu.sellalix.lotusnetwork.statue.init.ModBlockEntities;
import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.init.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

import org.jetbrains.annotations.NotNull;

public class StatueCauldronBlock extends Block implements EntityBlock {
    /**
     * Level property shared by every state of this block; the placement code accepts only 1, 2 or
     * 3 for it.
     */
    public static final IntegerProperty LEVEL = BlockStateProperties.f_61418_;

    public StatueCauldronBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state starts at level 1, so a plain placement never begins at any other
        // value.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(LEVEL, 1));
    }

    /**
     * Creates the block entity from the registered statue cauldron type at this position and
     * state.
     */
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return ModBlockEntities.STATUE_CAULDRON_BLOCK_ENTITY.get().m_155264_(pPos, pState);
    }

    @NotNull
    public InteractionResult m_6227_(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        // The gate is checked before the held item, so when it reports blocking, every item use on
        // this block passes through untouched.
        if (VaultHelperGate.isBlockedHere()) {
            return InteractionResult.PASS;
        }

        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (itemstack.m_41619_()) {
            return InteractionResult.PASS;
        } else if (itemstack.m_41720_() == ModItems.INFINITE_WATER_BUCKET || itemstack.m_41720_() == Items.f_42447_) {
            int i = pState.m_61143_(LEVEL);
            Item item = itemstack.m_41720_();
            // An accepted item must also be a BucketItem holding the checked fluid, otherwise the
            // use passes.
            if (item instanceof BucketItem bucketItem && bucketItem.getFluid() == Fluids.f_76193_) {
                // At level 3 nothing changes, but the result below still reports the use as
                // handled; the change itself runs only when the side check is false.
                if (i < 3 && !pLevel.m_5776_()) {
                    // Drains 1000 from the held item's fluid handler only when this check is
                    // false, and the drained container (an empty bucket) goes back into the hand.
                    // An item without the capability is left untouched.
                    if (!pPlayer.m_7500_()) {
                        LazyOptional<IFluidHandlerItem> providerOptional = itemstack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY);
                        providerOptional.ifPresent(provider -> {
                            provider.drain(1000, IFluidHandler.FluidAction.EXECUTE);
                            pPlayer.m_21008_(pHand, provider.getContainer());
                        });
                    }

                    // After the stat is awarded, the state is set to level 3 with flag value 3,
                    // the level's update hook is called with this block, and a sound plays at the
                    // position.
                    pPlayer.m_36220_(Stats.f_12943_);
                    pLevel.m_7731_(pPos, pState.m_61124_(LEVEL, 3), 3);
                    pLevel.m_46717_(pPos, this);
                    pLevel.m_5594_(null, pPos, SoundEvents.f_11778_, SoundSource.BLOCKS, 1.0F, 1.0F);
                }

                // The result is derived from the same side flag, so both sides report the use
                // consistently.
                return InteractionResult.m_19078_(pLevel.m_5776_());
            } else {
                return InteractionResult.PASS;
            }
        } else {
            return InteractionResult.PASS;
        }
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // Starts from the default state (level 1) and only overrides the level when the item
        // carries a compound BlockEntityTag (NBT type 10).
        BlockState toPlace = this.m_49966_();

        ItemStack stack = context.m_43722_();
        if (stack.m_41782_()) {
            CompoundTag stackNbt = stack.m_41783_();
            if (stackNbt.m_128425_("BlockEntityTag", 10)) {
                CompoundTag beNbt = stack.m_41737_("BlockEntityTag");

                int cauldronLevel = beNbt.m_128451_("Level");
                // Out-of-range values are coerced, so a stored 0 or 7 both become 1, while a
                // stored 2 stays 2.
                if (!(cauldronLevel == 1 || cauldronLevel == 2 || cauldronLevel == 3)) {
                    cauldronLevel = 1;
                }

                return toPlace.m_61124_(LEVEL, cauldronLevel);
            }
        }

        return toPlace;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(LEVEL);
    }

    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, @org.jetbrains.annotations.Nullable LivingEntity pPlacer, ItemStack pStack) {
        // Runs only when the side flag is false and the placer is a Player; other placers skip
        // owner setup.
        if (!pLevel.m_5776_() && pPlacer instanceof Player player) {
            if (pLevel.m_7702_(pPos) instanceof StatueCauldronBlockEntity be) {
                // An item without BlockEntityTag counts as fresh, so owner and required amount are
                // set; an item dropped from a broken cauldron keeps whatever its tag supplies.
                if (!pStack.m_41784_().m_128441_("BlockEntityTag")) {
                    be.setOwner(player.m_142081_());
                    be.setRequiredAmount(StatueCauldronConfig.get().pointsPerEgg);
                }

                // Updates are sent whether or not the fields were just set.
                be.sendUpdates();
            }
        }

        super.m_6402_(pLevel, pPos, pState, pPlacer, pStack);
    }

    public void m_5707_(Level pLevel, BlockPos pPos, BlockState pState, Player pPlayer) {
        if (!pLevel.m_5776_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            // The drop is built even without a statue block entity, in which case it is a plain
            // item with no tag.
            ItemStack itemStack = new ItemStack(this.m_7374_());

            if (blockEntity instanceof StatueCauldronBlockEntity be) {
                CompoundTag statueTag = be.serializeNBT();
                CompoundTag stackTag = itemStack.m_41784_();
                // The level goes under the same key the placement code reads, so breaking at level
                // 2 and placing again yields level 2.
                statueTag.m_128405_("Level", pState.m_61143_(LEVEL));
                stackTag.m_128365_("BlockEntityTag", statueTag);
                itemStack.m_41751_(stackTag);
            }

            // The drop is spawned at the block's centre, 0.5 in from its corner on each axis.
            ItemEntity item = new ItemEntity(pLevel, pPos.m_123341_() + 0.5D, pPos.m_123342_() + 0.5D, pPos.m_123343_() + 0.5D, itemStack);
            item.m_32060_();
            pLevel.m_7967_(item);
        }

        super.m_5707_(pLevel, pPos, pState, pPlayer);
    }

    public void m_141997_(BlockState pState, Level pLevel, BlockPos pPos, Biome.Precipitation pPrecipitation) {
        // NO-OP: rain does not fill this cauldron
    }

    @org.jetbrains.annotations.Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned when the level's flag is set; otherwise the helper only matches
        // the statue cauldron type.
        return level.f_46443_ ? null : createTickerHelper(type, ModBlockEntities.STATUE_CAULDRON_BLOCK_ENTITY.get(), (tickLevel, tickPos, tickState, tickEntity) -> {
            StatueCauldronBlockEntity.tick(tickLevel, tickPos, tickState, tickEntity);
        });
    }

    @Nullable
    private static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> aBlockEntityType, BlockEntityType<E> eBlockEntityType, BlockEntityTicker<? super E> blockEntityTicker) {
        // Casts the ticker only when the requested type is the same object as the statue cauldron
        // type, which makes the unchecked cast hold; any other type gets null.
        return eBlockEntityType == aBlockEntityType ? (BlockEntityTicker<A>) blockEntityTicker : null;
    }
}
