// Stand-in for Vault Hunters: a list of item stacks (a player's vault reward). Not the real code.
package iskallia.vault.core.data.compound;

import java.util.ArrayList;

import net.minecraft.world.item.ItemStack;

public class ItemStackList extends ArrayList<ItemStack> {
}
