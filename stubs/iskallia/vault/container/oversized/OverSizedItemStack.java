// Stand-in for Vault Hunters: an item stack with an amount that may exceed the stack size. Not the real code.
package iskallia.vault.container.oversized;

import net.minecraft.world.item.ItemStack;

public record OverSizedItemStack(ItemStack stack, int amount) {
}
