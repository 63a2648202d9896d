// Stand-in for Minecraft 1.18.2: one container slot shown in a menu, with its overridable rules. Not the real code.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    /** slot: the index in the container */
    private final int f_40217_;
    /** container */
    public final Container f_40218_;
    /** index: the id in the menu, set when added */
    public int f_40219_;
    /** x, y on the screen */
    public final int f_40220_, f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.f_40217_ = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    /** Forge: the index in the container */
    public int getSlotIndex() {
        return f_40217_;
    }

    /** getItem */
    public ItemStack m_7993_() {
        return f_40218_.m_8020_(f_40217_);
    }

    /** hasItem */
    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    /** set */
    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(f_40217_, stack);
        m_6654_();
    }

    /** setChanged */
    public void m_6654_() {
        f_40218_.m_6596_();
    }

    /** mayPlace */
    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    /** mayPickup */
    public boolean m_8010_(Player player) {
        return true;
    }

    /** getMaxStackSize */
    public int m_6641_() {
        return f_40218_.m_6893_();
    }

    /** getMaxStackSize for a stack */
    public int m_5866_(ItemStack stack) {
        return Math.min(m_6641_(), stack.m_41741_());
    }

    /** remove: splits up to n off the slot */
    public ItemStack m_6201_(int n) {
        return f_40218_.m_7407_(f_40217_, n);
    }

    /** onTake */
    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    /** safeInsert: puts up to n of the stack in, returns what is left of it */
    public ItemStack m_150659_(ItemStack stack, int n) {
        if (stack.m_41619_() || !m_5857_(stack)) return stack;
        ItemStack have = m_7993_();
        int k = Math.min(Math.min(n, stack.m_41613_()), m_5866_(stack) - have.m_41613_());
        if (k <= 0) return stack;
        if (have.m_41619_()) {
            m_5852_(stack.m_41620_(k));
        } else if (ItemStack.m_150942_(have, stack)) {
            stack.m_41774_(k);
            have.m_41769_(k);
            m_5852_(have);
        }
        return stack;
    }

    /** tryRemove: takes up to min(count, limit) when the player may pick up */
    public ItemStack m_150647_(int count, int limit, Player player) {
        if (!m_8010_(player)) return ItemStack.f_41583_;
        return m_6201_(Math.min(count, limit));
    }
}
