// Stand-in for Vault Hunters: the coin pouch item (coins kept in its Inventory tag). Not the real code.
package iskallia.vault.item;

import net.minecraft.world.item.Item;

public class CoinPouchItem extends Item {
    public CoinPouchItem(Item.Properties properties) { super(properties); }
}
