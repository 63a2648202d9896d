/*
 * Declares all of the mod's items through one deferred register under the "lotusnetwork"
 * namespace. Each entry is a supplier, so the item objects are built only when the register runs
 * during item registration, and the RegistryObject fields resolve only after that. The block items
 * fetch their blocks from ModBlocks inside the supplier, which relies on blocks being registered
 * before items.
 */
package hu.sellalix.lotusnetwork.item;

import hu.sellalix.lotusnetwork.block.ModBlocks;
import hu.sellalix.lotusnetwork.companion.CompanionScrollItem;
import hu.sellalix.lotusnetwork.plaque.item.LotusPlaqueBlockItem;
import hu.sellalix.lotusnetwork.statue.item.LootStatueBlockItem;
import hu.sellalix.lotusnetwork.statue.item.StatueCauldronBlockItem;
import hu.sellalix.lotusnetwork.temporalpouch.TemporalPouchItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * ITEMS has to be attached to the mod event bus elsewhere; until it is, none of these entries
     * exist and their get() calls fail.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "lotusnetwork");

    /**
     * The icon item has no tab. It is used as the creative tab's icon.
     */
    public static final RegistryObject<Item> LOTUS_ICON =
            ITEMS.register("lotus_icon", () -> new Item(new Item.Properties()));

    public static final RegistryObject<VaultLayoutItem> VAULT_LAYOUT =
            ITEMS.register("vault_layout", () -> new VaultLayoutItem(ModCreativeTabs.LOTUS_TAB));

    public static final RegistryObject<VaultSizeItem> VAULT_SIZE =
            ITEMS.register("vault_size", () -> new VaultSizeItem(ModCreativeTabs.LOTUS_TAB));

    /**
     * These three use no-argument constructors that set their own properties, unlike the two vault
     * selectors above, which are given the tab here.
     */
    public static final RegistryObject<ReputationScrollItem> REPUTATION_SCROLL =
            ITEMS.register("reputation_scroll", ReputationScrollItem::new);

    public static final RegistryObject<CompanionScrollItem> COMPANION_SCROLL =
            ITEMS.register("companion_scroll", CompanionScrollItem::new);

    public static final RegistryObject<TemporalPouchItem> TEMPORAL_POUCH =
            ITEMS.register("temporal_pouch", TemporalPouchItem::new);

    /**
     * The four statue ids are also the default keys of StatueCauldronConfig's points table, and
     * pointsFor strips a namespace before its second lookup, so "lotusnetwork:loot_statue_vault"
     * finds 3.
     */
    public static final RegistryObject<LootStatueBlockItem> LOOT_STATUE_VAULT =
            ITEMS.register("loot_statue_vault", () -> new LootStatueBlockItem(ModBlocks.LOOT_STATUE_VAULT.get()));

    public static final RegistryObject<LootStatueBlockItem> LOOT_STATUE_GIFT =
            ITEMS.register("loot_statue_gift", () -> new LootStatueBlockItem(ModBlocks.LOOT_STATUE_GIFT.get()));

    public static final RegistryObject<LootStatueBlockItem> LOOT_STATUE_GIFT_MEGA =
            ITEMS.register("loot_statue_gift_mega", () -> new LootStatueBlockItem(ModBlocks.LOOT_STATUE_GIFT_MEGA.get()));

    public static final RegistryObject<LootStatueBlockItem> LOOT_STATUE_ARENA =
            ITEMS.register("loot_statue_arena", () -> new LootStatueBlockItem(ModBlocks.LOOT_STATUE_ARENA.get()));

    public static final RegistryObject<StatueCauldronBlockItem> STATUE_CAULDRON =
            ITEMS.register("statue_cauldron", () ->
                    new StatueCauldronBlockItem(ModBlocks.STATUE_CAULDRON.get()));

    public static final RegistryObject<LotusPlaqueBlockItem> LOTUS_PLAQUE =
            ITEMS.register("lotus_plaque", () ->
                    new LotusPlaqueBlockItem(ModBlocks.LOTUS_PLAQUE.get()));
}
