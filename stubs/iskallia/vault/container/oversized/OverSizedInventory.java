// Stand-in for Vault Hunters: a block entity's slots that may hold oversized stacks. Not the real code.
package iskallia.vault.container.oversized;

import java.util.function.BiPredicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class OverSizedInventory {
    private final ItemStack[] slots;
    protected final BlockEntity owner;

    public OverSizedInventory(int size, BlockEntity owner) {
        this.slots = new ItemStack[size];
        java.util.Arrays.fill(slots, ItemStack.f_41583_);
        this.owner = owner;
    }

    /** getItem */
    public ItemStack m_8020_(int slot) { return slots[slot]; }

    /** setItem */
    public void m_6836_(int slot, ItemStack stack) { slots[slot] = stack; }

    /** canPlaceItem */
    public boolean m_7013_(int slot, ItemStack stack) { return true; }

    /** Slots that accept only what the predicate allows. */
    public static class FilteredInsert extends OverSizedInventory {
        private final BiPredicate<Integer, ItemStack> canInsert;

        public FilteredInsert(int size, BlockEntity tile, BiPredicate<Integer, ItemStack> canInsert) {
            super(size, tile);
            this.canInsert = canInsert;
        }

        @Override
        public boolean m_7013_(int slot, ItemStack stack) { return canInsert.test(slot, stack); }
    }
}
