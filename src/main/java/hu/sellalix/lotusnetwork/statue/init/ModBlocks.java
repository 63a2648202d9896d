/*
 * Re-exports block registry objects from the main block registry so statue code can reach them
 * through this package. The constants only copy references and create no blocks.
 */
package hu.sellalix.lotusnetwork.statue.init;

import hu.sellalix.lotusnetwork.plaque.block.LotusPlaqueBlock;
import hu.sellalix.lotusnetwork.statue.block.LootStatueBlock;
import hu.sellalix.lotusnetwork.statue.block.StatueCauldronBlock;

import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    /**
     * All four loot statue variants share the LootStatueBlock type and differ only in which source
     * entry they point to.
     */
    public static final RegistryObject<LootStatueBlock> LOOT_STATUE_VAULT = hu.sellalix.lotusnetwork.block.ModBlocks.LOOT_STATUE_VAULT;
    public static final RegistryObject<LootStatueBlock> LOOT_STATUE_GIFT = hu.sellalix.lotusnetwork.block.ModBlocks.LOOT_STATUE_GIFT;
    public static final RegistryObject<LootStatueBlock> LOOT_STATUE_GIFT_MEGA = hu.sellalix.lotusnetwork.block.ModBlocks.LOOT_STATUE_GIFT_MEGA;
    public static final RegistryObject<LootStatueBlock> LOOT_STATUE_ARENA = hu.sellalix.lotusnetwork.block.ModBlocks.LOOT_STATUE_ARENA;

    public static final RegistryObject<StatueCauldronBlock> STATUE_CAULDRON = hu.sellalix.lotusnetwork.block.ModBlocks.STATUE_CAULDRON;

    /**
     * Named RAID_PLAQUE here but holds the source's LOTUS_PLAQUE entry.
     */
    public static final RegistryObject<LotusPlaqueBlock> RAID_PLAQUE = hu.sellalix.lotusnetwork.block.ModBlocks.LOTUS_PLAQUE;
}
