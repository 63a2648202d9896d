// Stand-in for Minecraft 1.18.2: a menu of slots with a carried stack, handling PICKUP, QUICK_MOVE and THROW clicks
// as AbstractContainerMenu defines them (there is no client here to sync to). Not the real code.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    /** slots */
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    /** containerId */
    public final int f_38840_;
    @Nullable
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /** getType */
    public MenuType<?> m_6772_() {
        return menuType;
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /** getCarried */
    public ItemStack m_142621_() {
        return carried;
    }

    /** setCarried */
    public void m_142503_(ItemStack stack) {
        this.carried = stack;
    }

    /** broadcastChanges: no client to send to here */
    public void m_38946_() {
    }

    /** slotsChanged */
    public void m_6199_(Container container) {
        m_38946_();
    }

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** quickMoveStack (shift-click): moves nothing by default */
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    /** removed (the menu closes): the carried stack goes back to the player */
    public void m_6877_(Player player) {
        if (!carried.m_41619_()) {
            if (!player.m_150109_().m_36054_(carried)) player.m_36176_(carried, false);
            carried = ItemStack.f_41583_;
        }
    }

    /** clicked */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // SWAP, CLONE, QUICK_CRAFT and PICKUP_ALL clicks do nothing here, though the game handles
        // each of them.
        if (clickType == ClickType.PICKUP) {
            pickup(slotId, button, player);
        } else if (clickType == ClickType.QUICK_MOVE && slotId >= 0) {
            Slot slot = f_38839_.get(slotId);
            if (!slot.m_8010_(player)) return;
            // Repeats while it moved something and the slot still holds that item.
            for (ItemStack moved = m_7648_(player, slotId);
                 !moved.m_41619_() && moved.m_41720_() == slot.m_7993_().m_41720_();
                 moved = m_7648_(player, slotId)) {
            }
        } else if (clickType == ClickType.THROW && carried.m_41619_() && slotId >= 0) {
            // Q drops one, Ctrl+Q the whole stack.
            Slot slot = f_38839_.get(slotId);
            player.m_36176_(slot.m_150647_(button == 0 ? 1 : slot.m_7993_().m_41613_(), Integer.MAX_VALUE, player), true);
        }
    }

    /** Left (button 0) or right (1) click: take, put, merge or swap with the carried stack; -999 drops it. */
    private void pickup(int slotId, int button, Player player) {
        if (slotId == -999) {
            if (!carried.m_41619_()) player.m_36176_(button == 0 ? carried : carried.m_41620_(1), true);
            if (button == 0) carried = ItemStack.f_41583_;
            return;
        }
        if (slotId < 0) return;
        Slot slot = f_38839_.get(slotId);
        ItemStack inSlot = slot.m_7993_();
        if (inSlot.m_41619_()) {
            if (!carried.m_41619_()) carried = slot.m_150659_(carried, button == 0 ? carried.m_41613_() : 1);
        } else if (slot.m_8010_(player)) {
            if (carried.m_41619_()) {
                int n = button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2;
                ItemStack taken = slot.m_150647_(n, Integer.MAX_VALUE, player);
                carried = taken;
                if (!taken.m_41619_()) slot.m_142406_(player, taken);
            } else if (slot.m_5857_(carried)) {
                if (ItemStack.m_150942_(inSlot, carried)) {
                    carried = slot.m_150659_(carried, button == 0 ? carried.m_41613_() : 1);
                } else if (carried.m_41613_() <= slot.m_5866_(carried)) {
                    slot.m_5852_(carried);
                    carried = inSlot;
                }
            } else if (ItemStack.m_150942_(inSlot, carried)) {
                ItemStack taken = slot.m_150647_(inSlot.m_41613_(), carried.m_41741_() - carried.m_41613_(), player);
                carried.m_41769_(taken.m_41613_());
                if (!taken.m_41619_()) slot.m_142406_(player, taken);
            }
        }
        if (carried.m_41619_()) carried = ItemStack.f_41583_;
        slot.m_6654_();
    }
}
