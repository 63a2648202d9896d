// Stand-in for Vault Hunters: the relic booster pack item, named by its id. Not the real code.
package iskallia.vault.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class ItemRelicBoosterPack extends Item {
    public ItemRelicBoosterPack(CreativeModeTab group, ResourceLocation id) {
        super(new Item.Properties().m_41491_(group));
        this.setRegistryName(id);
    }
}
