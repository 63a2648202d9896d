// Stand-in for Vault Hunters: a config entry naming an item and an amount, turned into stacks. Not the real code.
package iskallia.vault.config.entry.vending;

import com.google.gson.annotations.Expose;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ProductEntry {
    @Expose private Item item;
    @Expose private int amount = 1;

    public ProductEntry() {
    }

    public ProductEntry(Item item) { this.item = item; }

    public ProductEntry(Item item, int amount) {
        this.item = item;
        this.amount = amount;
    }

    public Item getItem() { return item; }

    public ItemStack generateItemStack() { return new ItemStack(item, amount); }
}
