/*
 * Re-exports item registry objects from the main item registry, giving statue code the loot statue
 * block items and the plaque item under this package without registering anything new.
 */
package hu.sellalix.lotusnetwork.statue.init;

import hu.sellalix.lotusnetwork.plaque.item.LotusPlaqueBlockItem;
import hu.sellalix.lotusnetwork.statue.item.LootStatueBlockItem;

import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final RegistryObject<LootStatueBlockItem> LOOT_STATUE_VAULT = hu.sellalix.lotusnetwork.item.ModItems.LOOT_STATUE_VAULT;
    public static final RegistryObject<LootStatueBlockItem> LOOT_STATUE_GIFT = hu.sellalix.lotusnetwork.item.ModItems.LOOT_STATUE_GIFT;
    public static final RegistryObject<LootStatueBlockItem> LOOT_STATUE_GIFT_MEGA = hu.sellalix.lotusnetwork.item.ModItems.LOOT_STATUE_GIFT_MEGA;
    public static final RegistryObject<LootStatueBlockItem> LOOT_STATUE_ARENA = hu.sellalix.lotusnetwork.item.ModItems.LOOT_STATUE_ARENA;

    /**
     * Named RAID_PLAQUE here but holds the source's LOTUS_PLAQUE entry.
     */
    public static final RegistryObject<LotusPlaqueBlockItem> RAID_PLAQUE = hu.sellalix.lotusnetwork.item.ModItems.LOTUS_PLAQUE;
}
