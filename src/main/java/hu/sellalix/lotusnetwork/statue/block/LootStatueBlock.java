/*
 * Places, opens, drops and ticks the four loot statues. Placing or using a statue with no loot
 * chosen sends the player a selection menu built from the block entity's rolled options. Once a
 * loot item is set, using the statue opens a rename menu instead. Each menu gets its data as one
 * CompoundTag that serves both the server-side container and the open packet to the client.
 * Breaking writes the block entity's state into the dropped item, so a statue keeps its loot,
 * counts and nickname when picked up, and only the server ticks it.
 */
package hu.sellalix.lotusnetwork.statue.block;

import hu.sellalix.lotusnetwork.LotusVaultConfigs;
import hu.sellalix.lotusnetwork.statue.block.entity.LootStatueBlockEntity;
import hu.sellalix.lotusnetwork.statue.config.AbstractStatueLootConfig;
import hu.sellalix.lotusnetwork.statue.init.ModBlockEntities;
import hu.sellalix.lotusnetwork.statue.menu.LootStatueContainer;
import hu.sellalix.lotusnetwork.statue.menu.RenameContainer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * One class for the four loot statues; each reads the loot config named by configName
 * (a getName() of the statue configs) through LotusVaultConfigs.
 */
public class LootStatueBlock extends Block implements EntityBlock {
    /**
     * Looked up in LotusVaultConfigs on every getConfig call, so a forceReload takes effect
     * without replacing the block.
     */
    private final String configName;

    public LootStatueBlock(BlockBehaviour.Properties properties, String configName) {
        super(properties);
        this.configName = configName;
    }

    public AbstractStatueLootConfig getConfig() {
        // Returns null when no loaded config carries this name.
        return LotusVaultConfigs.get(configName);
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new LootStatueBlockEntity(pos, state);
    }

    /** The block entity renderer draws the whole statue. */
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /** A statue placed from a stack that already carries its loot (BlockEntityTag) keeps it. */
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // The checks read the block entity as it stands after placement, so a nickname or loot
        // item it already holds is kept.
        if (!level.f_46443_ && placer instanceof ServerPlayer player && level.m_7702_(pos) instanceof LootStatueBlockEntity be) {
            // The placer's display name becomes the nickname only when none is set yet.
            if (be.getNickname().isEmpty()) be.setNickname(player.m_7755_().getString());
            // A statue with no loot item opens the choice at once; a statue whose loot was
            // restored skips it.
            if (be.getLootItem().m_41619_()) openSelection(player, be);
        }
    }

    /** Reopens the choice while none is made, otherwise the rename screen. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_ && player instanceof ServerPlayer sp && level.m_7702_(pos) instanceof LootStatueBlockEntity be) {
            if (be.getLootItem().m_41619_()) {
                openSelection(sp, be);
            } else {
                // Rename data sits under "Data" and holds the statue position and current
                // nickname, which RenameContainer reads.
                CompoundTag data = new CompoundTag();
                data.m_128365_("Pos", NbtUtils.m_129224_(pos));
                data.m_128359_("PlayerNickname", be.getNickname());
                CompoundTag nbt = new CompoundTag();
                nbt.m_128365_("Data", data);
                open(sp, new TextComponent("Rename statue"), nbt, id -> new RenameContainer(id, nbt));
            }
        }
        // Success on the client and consume on the server, so both sides treat the click as
        // handled.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /**
     * getOptions rolls and stores the options on its first call, so repeated opens show the same
     * choices until one is taken.
     */
    public static void openSelection(ServerPlayer player, LootStatueBlockEntity be) {
        ListTag items = new ListTag();
        for (ItemStack option : be.getOptions()) items.add(option.m_41739_(new CompoundTag()));
        CompoundTag data = new CompoundTag();
        data.m_128365_("Items", items);
        data.m_128365_("Position", NbtUtils.m_129224_(be.m_58899_()));
        open(player, new TextComponent("Choose the statue's loot"), data, id -> new LootStatueContainer(id, data));
    }

    /**
     * The same tag goes to the server-side menu factory and into the open packet, so both sides
     * build the menu from identical data; NetworkHooks supplies the window id.
     */
    private static void open(ServerPlayer player, Component title, CompoundTag data, java.util.function.IntFunction<AbstractContainerMenu> menu) {
        NetworkHooks.openGui(player, new MenuProvider() {
            @Override
            public Component m_5446_() {
                return title;
            }

            @Override
            public AbstractContainerMenu m_7208_(int windowId, Inventory inv, Player p) {
                return menu.apply(windowId);
            }
        }, buf -> buf.m_130079_(data));
    }

    /** Drops the statue with its block entity's state in BlockEntityTag. */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.f_46443_ && level.m_7702_(pos) instanceof LootStatueBlockEntity be) {
            ItemStack drop = new ItemStack(this);
            // Saving without metadata leaves out the id and position, so the tag fits wherever the
            // item is placed next.
            drop.m_41700_("BlockEntityTag", be.m_187482_());
            ItemEntity entity = new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, drop);
            entity.m_32060_();
            level.m_7967_(entity);
        }
        super.m_5707_(level, pos, state, player);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The client gets no ticker and learns the countdown only from update packets; any other
        // type also gets none.
        if (level.f_46443_ || type != ModBlockEntities.LOOT_STATUE_BLOCK_ENTITY.get()) return null;
        return (tickLevel, tickPos, tickState, be) -> LootStatueBlockEntity.tick(tickLevel, tickPos, tickState, (LootStatueBlockEntity) be);
    }
}
