/*
 * Holds a statue's loot state and hands the chosen item out on a timer. After placement,
 * getOptions rolls a set of choices from the block's config. choose or setLootItem then sets the
 * loot item and rolls how many hand-outs there will be and how many ticks lie between them. tick
 * copies the stack into a container below, or drops it above, until the count runs out. Choices,
 * hand-outs and renames all call sendUpdates, and the full saved state doubles as the client
 * update tag.
 */
package hu.sellalix.lotusnetwork.statue.block.entity;

import hu.sellalix.lotusnetwork.statue.block.LootStatueBlock;
import hu.sellalix.lotusnetwork.statue.config.AbstractStatueLootConfig;
import hu.sellalix.lotusnetwork.statue.init.ModBlockEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A placed loot statue: the options offered at placement, the chosen loot item, and how many of
 * it are left to hand on, one every interval ticks.
 */
public class LootStatueBlockEntity extends BlockEntity {
    /**
     * EMPTY means no choice has been made yet; getOptions, choose, tick and isDead all test for
     * it.
     */
    private ItemStack lootItem = ItemStack.f_41583_;
    private final List<ItemStack> options = new ArrayList<>();
    private int totalItems;
    /**
     * Counts hand-outs, not items: each hand-out gives a copy of the whole lootItem stack.
     */
    private int itemsRemaining;
    private int interval;
    /**
     * Ticks since the last hand-out, set back to 0 when one fires or a new item is set.
     */
    private int currentTick;
    private String nickname = "";

    public LootStatueBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LOOT_STATUE_BLOCK_ENTITY.get(), pos, state);
    }

    public AbstractStatueLootConfig getConfig() {
        // Casts the block of this entity's state, so the entity must stand in a LootStatueBlock.
        return ((LootStatueBlock) this.m_58900_().m_60734_()).getConfig();
    }

    /** The choices offered to the placer; rolled from the config's DROPS on first call. */
    public List<ItemStack> getOptions() {
        // Rolls only while both the options and the loot item are empty, so it happens once. After
        // a choice, setLootItem clears the options and they are not rolled again while a loot item
        // is set.
        if (options.isEmpty() && lootItem.m_41619_()) {
            options.addAll(getConfig().getOptions(ThreadLocalRandom.current()));
            this.m_6596_();
        }
        return options;
    }

    /**
     * Takes the offered stack of the same item as the loot item and rolls the total and interval
     * from the config. Refused (false) once an item is set or when the item was not offered.
     */
    public boolean choose(ItemStack choice) {
        if (!lootItem.m_41619_()) return false;
        for (ItemStack offered : options) {
            // Matches on the item alone, ignoring count and tag, and keeps a copy of the offer
            // rather than the player's stack, so the offer decides count and tag.
            if (!offered.m_41619_() && offered.m_41720_() == choice.m_41720_()) {
                setLootItem(offered.m_41777_());
                return true;
            }
        }
        return false;
    }

    public void setLootItem(ItemStack stack) {
        AbstractStatueLootConfig config = getConfig();
        this.lootItem = stack;
        this.options.clear();
        // Example: a roll of 5 with an interval of 100 gives five hand-outs, the last one 500
        // ticks after the choice.
        this.totalItems = config.rollItemCount(ThreadLocalRandom.current());
        this.itemsRemaining = totalItems;
        this.interval = config.getInterval();
        this.currentTick = 0;
        sendUpdates();
    }

    public ItemStack getLootItem() { return lootItem; }

    public int getTotalItems() { return totalItems; }

    public int getItemsRemaining() { return itemsRemaining; }

    public int getInterval() { return interval; }

    public boolean isDead() { return !lootItem.m_41619_() && itemsRemaining <= 0; }

    public String getNickname() { return nickname; }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        sendUpdates();
    }

    public static void tick(Level level, BlockPos pos, BlockState state, LootStatueBlockEntity be) {
        if (be.lootItem.m_41619_() || be.itemsRemaining <= 0) return;
        // The pre-increment makes a hand-out fire on the interval-th tick; an interval of 0 or 1
        // fires on every tick.
        if (++be.currentTick < be.interval) return;
        be.currentTick = 0;
        // A copy, so neither insert nor the dropped entity changes lootItem itself.
        ItemStack rest = be.lootItem.m_41777_();
        if (level.m_7702_(pos.m_7495_()) instanceof Container below) {
            rest = insert(below, rest);
        }
        if (!rest.m_41619_()) {
            // Whatever the container below leaves over, or the whole stack when there is no
            // container, spawns 1.1 blocks above the statue's base, centred.
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.1D, pos.m_123343_() + 0.5D, rest));
        }
        // One hand-out is counted even when part or all of it was dropped.
        be.itemsRemaining--;
        be.sendUpdates();
    }

    /** Stacks onto matching slots first, then fills empty ones; returns what did not fit. */
    private static ItemStack insert(Container container, ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < container.m_6643_() && !stack.m_41619_(); i++) {
                ItemStack slot = container.m_8020_(i);
                if (pass == 0 && !slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
                    // Example: 10 items against a slot holding 60 of a 64-max item moves 4 and
                    // leaves 6 for the next slot.
                    int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                    if (moved > 0) {
                        slot.m_41769_(moved);
                        stack.m_41774_(moved);
                    }
                } else if (pass == 1 && slot.m_41619_()) {
                    // The whole remainder goes into the first empty slot, which ends both loops.
                    container.m_6836_(i, stack);
                    stack = ItemStack.f_41583_;
                }
            }
        }
        container.m_6596_();
        return stack;
    }

    public void sendUpdates() {
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // No LootItem key means no choice; load turns a missing key back into EMPTY.
        if (!lootItem.m_41619_()) tag.m_128365_("LootItem", lootItem.m_41739_(new CompoundTag()));
        ListTag list = new ListTag();
        for (ItemStack option : options) list.add(option.m_41739_(new CompoundTag()));
        // Options are always written, even when empty, because load clears the list and rebuilds
        // it from this one.
        tag.m_128365_("Options", list);
        tag.m_128405_("TotalItems", totalItems);
        tag.m_128405_("ItemsRemaining", itemsRemaining);
        tag.m_128405_("Interval", interval);
        tag.m_128405_("CurrentTick", currentTick);
        tag.m_128359_("PlayerNickname", nickname);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        lootItem = tag.m_128441_("LootItem") ? ItemStack.m_41712_(tag.m_128469_("LootItem")) : ItemStack.f_41583_;
        options.clear();
        ListTag list = tag.m_128437_("Options", 10);
        for (int i = 0; i < list.size(); i++) options.add(ItemStack.m_41712_(list.m_128728_(i)));
        totalItems = tag.m_128451_("TotalItems");
        itemsRemaining = tag.m_128451_("ItemsRemaining");
        interval = tag.m_128451_("Interval");
        // Missing number keys load as 0, which tick treats as nothing left to hand out.
        currentTick = tag.m_128451_("CurrentTick");
        nickname = tag.m_128461_("PlayerNickname");
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
