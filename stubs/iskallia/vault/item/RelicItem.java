// Stand-in for Vault Hunters: a relic item. Not the real code.
package iskallia.vault.item;

import net.minecraft.world.item.Item;

public class RelicItem extends Item {
    public RelicItem(Item.Properties properties) { super(properties); }
}
