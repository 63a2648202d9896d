package hu.sellalix.lotusnetwork.temporalpouch;

import hu.sellalix.lotusnetwork.menu.ModMenus;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The pouch UI: a grid with one slot per pool modifier ({@link #gridCount()}
 * slots, any number of rows), plus the player's own inventory and hotbar below
 * the grid.
 *
 *  - Grid slots accept only identified shards of their own modifier, and their
 *    max stack size is the pouch's effective cap ({@link
 *    TemporalPouchCapacity#effectiveMaxPerSlot}).
 *  - The grid's {@link SimpleContainer} is a display mirror. After any change
 *    the server rebuilds the pouch from the mirror via {@link #writeBack()}
 *    ({@code TemporalPouchStorage.overwrite}).
 *
 * Deposit/withdraw on the grid is handled in {@link #m_150399_}; the player's
 * inventory and hotbar use plain vanilla {@link Slot}s. Shift-click deposits from
 * the player inventory are handled in {@link #m_7648_}.
 */
public class TemporalPouchMenu extends AbstractContainerMenu {

    private final Player owner;
    private final InteractionHand hand;
    /** The pouch stack that was in {@link #hand} when the menu opened. */
    private final ItemStack pouchStack;
    private final List<ResourceLocation> poolIds;
    /** Display mirror of the grid. The canonical store is the pouch NBT. */
    private final SimpleContainer content;
    private final int gridCount;
    /** Effective per-grid-slot cap, resolved once. */
    private final int effectiveMax;

    // ---- Layout (shared with the screen) ---------------------------------
    public static final int COLS = 9;
    public static final int SLOT = 18;
    public static final int GRID_X = 8;
    public static final int GRID_Y = 18; // slot list starts here (title above)

    /**
     * Client-side factory. It must read fields in the exact order openManagement writes them: the
     * hand flag, then the id count, then each id. Any change to one side has to be made on the
     * other.
     */
    public static TemporalPouchMenu fromNetwork(int windowId, Inventory inv, FriendlyByteBuf buf) {
        InteractionHand hand = buf.readBoolean() ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        int n = buf.m_130242_();
        List<ResourceLocation> ids = new ArrayList<>(n);
        for (int i = 0; i < n; i++) ids.add(buf.m_130281_());
        return new TemporalPouchMenu(windowId, inv, hand, ids);
    }

    /**
     * poolIds fixes the grid: slot i belongs to modifier poolIds.get(i), so server and client must
     * get the same list in the same order.
     */
    public TemporalPouchMenu(int windowId, Inventory inv, InteractionHand hand, List<ResourceLocation> poolIds) {
        super(ModMenus.TEMPORAL_POUCH_CONTAINER.get(), windowId);
        this.owner = inv.f_35978_;
        this.hand = hand;
        // The stack is captured by reference. pouch() later compares identity against it, so the
        // menu goes dead if the hand's stack is replaced.
        this.pouchStack = owner.m_21120_(hand);
        // A null list means an empty grid: no modifier slots, only the player inventory.
        this.poolIds = poolIds == null ? new ArrayList<>() : poolIds;
        this.gridCount = Math.max(0, this.poolIds.size());
        // SimpleContainer gets at least one slot even when gridCount is 0. No ModifierSlot is ever
        // added for that extra slot.
        this.content = new SimpleContainer(Math.max(1, this.gridCount));
        // The cap is read once at open. If it changes while the menu is open, it only takes effect
        // when the menu is reopened.
        this.effectiveMax = TemporalPouchCapacity.effectiveMaxPerSlot(inv.f_35978_);

        // Server populates its mirror from the pouch; the client starts empty and
        // the server's slot contents sync in.
        if (!owner.f_19853_.f_46443_) {
            populateFromPouch(pouch());
        }
        // Registered after the mirror is filled, so that vanilla slot handling (swap, throw,
        // drag) reaches m_6199_ too.
        this.content.m_19164_(this::m_6199_);
        layout(inv);
    }

    public int gridRows() {
        // Ceiling division with a floor of one row. For example, 10 ids give 2 rows and 0 ids
        // still give 1 row, so the layout keeps its height.
        return Math.max(1, (gridCount + COLS - 1) / COLS);
    }

    public int gridCount() {
        return gridCount;
    }

    /** Number of modifier slots on the given grid row (0-based). */
    public int slotsInRow(int row) {
        // Clamped to [0, COLS]. For example, with 10 ids row 0 has 9 slots, row 1 has 1, and row 2
        // has 0.
        return Math.max(0, Math.min(COLS, gridCount - row * COLS));
    }

    /** X of the i-th grid slot; partial rows are centred. */
    public int gridSlotX(int i) {
        int row = i / COLS;
        int col = i % COLS;
        // Half the empty width of the row is used as a left offset. A row holding 1 slot gets
        // ((9-1)*18)/2 = 72 px.
        int off = ((COLS - slotsInRow(row)) * SLOT) / 2;
        return GRID_X + off + col * SLOT;
    }

    public int gridSlotY(int i) {
        return GRID_Y + (i / COLS) * SLOT;
    }

    /** Top y of the player inventory block (below the grid + a gap). */
    private int playerInvY() {
        // The 14 px gap must match the invY computed in TemporalPouchScreen, or the wells and the
        // slots drift apart.
        return GRID_Y + gridRows() * SLOT + 14;
    }

    /**
     * The order slots are added determines slot ids. Grid ids 0..gridCount-1 are relied on by
     * m_150399_ and m_7648_, which test slotId < gridCount.
     */
    private void layout(Inventory inv) {
        // Grid slots — menu slot id == grid index.
        for (int i = 0; i < gridCount; i++) {
            this.m_38897_(new ModifierSlot(content, i, poolIds.get(i), gridSlotX(i), gridSlotY(i), effectiveMax));
        }
        // Player inventory rows 1-3 (slot ids gridCount .. gridCount+26) then
        // hotbar — plain vanilla Slots.
        int invY = playerInvY();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9..35 are the main rows, drawn top to bottom.
                this.m_38897_(new Slot(inv, col + row * 9 + 9, 8 + col * SLOT, invY + row * SLOT));
            }
        }
        for (int col = 0; col < 9; col++) {
            // The hotbar is inventory indices 0..8. It sits 58 px below invY: three rows of 18
            // plus a 4 px gap.
            this.m_38897_(new Slot(inv, col, 8 + col * SLOT, invY + 58));
        }
    }

    private ItemStack pouch() {
        ItemStack s = owner.m_21120_(hand);
        // Returns EMPTY once the hand holds a different stack object or the pouch has been used
        // up. Every server write is then blocked, and m_6875_ closes the menu.
        if (s != pouchStack || s.m_41619_()) {
            return ItemStack.f_41583_;
        }
        return (s.m_41720_() instanceof TemporalPouchItem) ? s : ItemStack.f_41583_;
    }

    // ------------------------------------------------------------------ sync
    private void populateFromPouch(ItemStack pouch) {
        for (int i = 0; i < gridCount; i++) {
            ResourceLocation id = poolIds.get(i);
            int count = TemporalPouchStorage.count(pouch, id);
            int dur = TemporalPouchStorage.duration(pouch, id);
            // A count of zero or less shows an empty slot. Otherwise one display stack carries the
            // whole stored count, which can exceed a normal stack size.
            content.m_6836_(i, count <= 0 ? ItemStack.f_41583_ : TemporalPool.displayShard(id, dur, count));
        }
    }

    /**
     * Rebuild the pouch from the display mirror ({@link
     * TemporalPouchStorage#overwrite}) so it matches the grid exactly.
     */
    private void writeBack() {
        // If the pouch is gone, nothing is written. Any grid edits made after that point are not
        // saved.
        ItemStack pouch = pouch();
        if (pouch.m_41619_()) {
            return;
        }
        List<TemporalPouchStorage.Entry> entries = new ArrayList<>();
        for (int i = 0; i < gridCount; i++) {
            ItemStack s = content.m_8020_(i);
            // Empty and foreign slots are skipped, so overwrite drops those modifiers from the
            // pouch entirely.
            if (s.m_41619_() || !(s.m_41720_() instanceof iskallia.vault.item.gear.TemporalShardItem)) {
                continue;
            }
            int count = s.m_41613_();
            if (count <= 0) {
                continue;
            }
            int dur = iskallia.vault.item.gear.TemporalShardItem.getDuration(s);
            entries.add(new TemporalPouchStorage.Entry(poolIds.get(i), dur, count));
        }
        TemporalPouchStorage.overwrite(pouch, entries);
    }

    @Override
    public void m_6199_(Container container) {
        // This fires on every mirror change. The server writes the whole pouch back each time, not
        // a diff.
        super.m_6199_(container);
        if (!owner.f_19853_.f_46443_) {
            writeBack();
        }
    }

    @Override
    public void m_6877_(Player player) {
        // The final write-back happens before super closes the menu, while the pouch is still in
        // hand.
        if (!owner.f_19853_.f_46443_) {
            writeBack();
        }
        super.m_6877_(player);
    }

    @Override
    public boolean m_6875_(Player player) {
        return !pouch().m_41619_();
    }

    // ---------------------------------------------------------- click logic
    /**
     * Grid-slot interaction. With an empty cursor, a PICKUP click on a filled
     * grid slot withdraws exactly one shard to the cursor and a QUICK_MOVE click
     * moves the whole stored stack into the player's inventory. With a carried
     * stack, a PICKUP click deposits (right-click one, left-click the whole
     * stack, up to the slot's cap). Everything else goes to vanilla handling.
     */
    @Override
    public void m_150399_(int slotId, int dragType, ClickType clickType, Player player) {
        // Only grid slots get custom handling. Negative ids, such as clicks outside the window, go
        // to vanilla.
        if (slotId >= 0 && slotId < gridCount) {
            // On the server, clicks are ignored once the pouch is gone, so nothing can be moved
            // out of or into a stale mirror.
            if (!owner.f_19853_.f_46443_ && pouch().m_41619_()) {
                return;
            }
            ItemStack carried = this.m_142621_();

            if (carried.m_41619_()) {
                if (this.f_38839_.get(slotId).m_6657_()) {
                    if (clickType == ClickType.QUICK_MOVE) {
                        // Move the stored stack to the player's inventory one
                        // shard at a time; anything that doesn't fit is dropped.
                        int guard = 4096; // safety cap on iterations
                        ItemStack one;
                        while (!(one = takeOne(slotId)).m_41619_() && guard-- > 0) {
                            if (!player.m_150109_().m_36054_(one)) {
                                // If the item can't be added to the inventory, it is dropped at
                                // the player's feet, so nothing is lost.
                                player.m_36176_(one, false);
                            }
                        }
                        persist();
                        return;
                    }
                    if (clickType == ClickType.PICKUP) {
                        // Withdraw exactly one regardless of button, onto the
                        // empty cursor.
                        ItemStack one = takeOne(slotId);
                        if (!one.m_41619_()) {
                            this.m_142503_(one);
                        }
                        persist();
                        return;
                    }
                }
            } else if (clickType == ClickType.PICKUP) {
                // Carrying a stack + click on a grid slot -> deposit, capped to the
                // effective max per slot. A right-click deposits exactly one,
                // left-click the whole carried stack. Any excess stays on the cursor.
                int want = (dragType == 1) ? 1 : carried.m_41613_();
                int inserted = insertInto(slotId, carried, want);
                if (inserted > 0) {
                    // The carried stack is shrunk only by the amount actually inserted. A refused
                    // deposit leaves the cursor untouched.
                    carried.m_41774_(inserted);
                    this.m_142503_(carried.m_41619_() ? ItemStack.f_41583_ : carried);
                    persist();
                }
                return;
            }
        }

        // Anything else, including player inventory / hotbar slots: vanilla handling.
        super.m_150399_(slotId, dragType, clickType, player);
    }

    /**
     * Remove exactly one shard from a grid slot and return it as a single stack,
     * leaving the remainder in the slot. Returns EMPTY if there is nothing to take.
     */
    private ItemStack takeOne(int slotIndex) {
        ItemStack rep = content.m_8020_(slotIndex);
        if (rep.m_41619_() || !(rep.m_41720_() instanceof iskallia.vault.item.gear.TemporalShardItem)) {
            return ItemStack.f_41583_;
        }
        int dur = iskallia.vault.item.gear.TemporalShardItem.getDuration(rep);
        // The single shard is rebuilt from the slot's modifier and duration, so a withdrawn shard
        // keeps its duration.
        ItemStack single = TemporalPool.displayShard(poolIds.get(slotIndex), dur, 1);
        // If no shard can be built, the slot is left untouched.
        if (single.m_41619_()) {
            return ItemStack.f_41583_;
        }
        rep.m_41774_(1);
        content.m_6836_(slotIndex, rep.m_41619_() ? ItemStack.f_41583_ : rep);
        return single;
    }

    /**
     * Insert up to {@code amount} of the identified shard {@code incoming} into the
     * grid slot, respecting this slot's effective max stack size. Returns the count
     * actually inserted; the caller shrinks {@code incoming}.
     */
    private int insertInto(int slotIndex, ItemStack incoming, int amount) {
        if (incoming.m_41619_() || !(incoming.m_41720_() instanceof iskallia.vault.item.gear.TemporalShardItem)) {
            return 0;
        }
        if (!iskallia.vault.item.gear.TemporalShardItem.isIdentified(incoming)) {
            return 0; // unidentified shards never go into the mirror
        }
        ResourceLocation mid = iskallia.vault.item.gear.TemporalShardItem.getModifier(incoming);
        if (mid == null || !mid.equals(poolIds.get(slotIndex))) {
            return 0;
        }
        ItemStack have = content.m_8020_(slotIndex);
        int haveCount = have.m_41613_();
        // For example, with a cap of 64 and 60 already stored, room is 4. A full slot rejects the
        // deposit.
        int room = effectiveMax - haveCount;
        if (room <= 0) {
            return 0;
        }
        int add = Math.min(room, amount);
        int dur = iskallia.vault.item.gear.TemporalShardItem.getDuration(incoming);
        // The slot is rebuilt with the incoming shard's duration. Stacks of different durations
        // merge, and the newest duration wins.
        content.m_6836_(slotIndex, TemporalPool.displayShard(mid, dur, haveCount + add));
        return add;
    }

    /**
     * Server-only: write the grid back into the pouch and broadcast the changes
     * so both sides converge on the server's state.
     */
    private void persist() {
        if (!owner.f_19853_.f_46443_) {
            writeBack();
            // m_38946_ broadcasts at once, so the client sees the change without waiting for the
            // next tick.
            this.m_38946_();
        }
    }

    /**
     * Shift-click. Grid slots are handled in {@link #m_150399_}. From a player
     * slot: deposit the identified shard stack into its modifier's grid slot, up
     * to the slot's cap; the rest stays in the player slot. Always returns EMPTY.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Grid ids always return EMPTY here. Returning EMPTY also keeps vanilla's shift-click loop
        // from repeating the move.
        if (index < gridCount) {
            return ItemStack.f_41583_;
        }
        if (!owner.f_19853_.f_46443_ && pouch().m_41619_()) {
            return ItemStack.f_41583_;
        }
        Slot slot = this.f_38839_.get(index);
        if (slot == null || !slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        if (!(stack.m_41720_() instanceof iskallia.vault.item.gear.TemporalShardItem)
                || !iskallia.vault.item.gear.TemporalShardItem.isIdentified(stack)) {
            return ItemStack.f_41583_; // unidentified (or non-pouchable) stays put
        }
        ResourceLocation mid = iskallia.vault.item.gear.TemporalShardItem.getModifier(stack);
        // Modifiers that are absent or not in the pool give -1, and the shard stays in the player
        // slot.
        int target = mid == null ? -1 : poolIds.indexOf(mid);
        if (target < 0) {
            return ItemStack.f_41583_;
        }
        int inserted = insertInto(target, stack, stack.m_41613_());
        if (inserted <= 0) {
            return ItemStack.f_41583_; // full grid slot stays put
        }
        stack.m_41774_(inserted);
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            // The player stack was shrunk in place, so the slot is marked changed so the change
            // syncs.
            slot.m_6654_();
        }
        persist();
        return ItemStack.f_41583_;
    }

    // ------------------------------------------------------------- slots
    /**
     * A grid slot restricted to one identified shard modifier. Max stack is the
     * pouch's effective per-slot cap.
     */
    private static class ModifierSlot extends Slot {
        private final ResourceLocation modifier;
        private final int maxStack;

        ModifierSlot(Container container, int index, ResourceLocation modifier, int x, int y, int maxStack) {
            super(container, index, x, y);
            this.modifier = modifier;
            this.maxStack = maxStack;
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            if (!(stack.m_41720_() instanceof iskallia.vault.item.gear.TemporalShardItem)) {
                return false;
            }
            if (!iskallia.vault.item.gear.TemporalShardItem.isIdentified(stack)) {
                return false;
            }
            ResourceLocation mid = iskallia.vault.item.gear.TemporalShardItem.getModifier(stack);
            return modifier != null && modifier.equals(mid);
        }

        @Override
        public int m_6641_() {
            // Both overrides return the pouch cap, so the slot's cap stays the same whatever item
            // is put in.
            return maxStack;
        }

        @Override
        public int m_5866_(ItemStack stack) {
            return maxStack;
        }
    }
}
