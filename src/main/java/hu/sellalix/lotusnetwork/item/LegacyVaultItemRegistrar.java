package hu.sellalix.lotusnetwork.item;

import hu.sellalix.lotusnetwork.LotusNetwork;

import iskallia.vault.item.ItemRelicBoosterPack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Re-registers The Vault's leftover {@code the_vault:relic_booster_pack} item.
 *
 * <p>This registrar runs at {@link EventPriority#LOWEST} so it fires after the
 * other registrations, then adds the item under the original ID if absent.
 */
@Mod.EventBusSubscriber(modid = "lotusnetwork", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class LegacyVaultItemRegistrar {

    private LegacyVaultItemRegistrar() {}

    private static final ResourceLocation RELIC_BOOSTER_PACK_ID =
            new ResourceLocation("the_vault", "relic_booster_pack");

    /**
     * LOWEST priority lets every other listener register first, making the presence check
     * meaningful.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRegisterItems(RegistryEvent.Register<Item> event) {
        // Checked against the global registry so an item already registered under this id, by any
        // mod, is not registered twice.
        if (ForgeRegistries.ITEMS.containsKey(RELIC_BOOSTER_PACK_ID)) return;

        // Registered with the original the_vault id so existing worlds holding this item still
        // resolve it.
        event.getRegistry().register(
                new ItemRelicBoosterPack(ModCreativeTabs.LOTUS_TAB, RELIC_BOOSTER_PACK_ID));

        LotusNetwork.LOGGER.info("Re-registered leftover the_vault item: {}", RELIC_BOOSTER_PACK_ID);
    }
}
