package hu.sellalix.lotusnetwork;

import hu.sellalix.lotusnetwork.block.ModBlocks;
import hu.sellalix.lotusnetwork.block.entity.ModBlockEntities;
import hu.sellalix.lotusnetwork.commands.ModCommands;
import hu.sellalix.lotusnetwork.config.ConfigHandler;
import hu.sellalix.lotusnetwork.item.ModItems;
import hu.sellalix.lotusnetwork.menu.ModMenus;
import hu.sellalix.lotusnetwork.network.LotusNetworkHandler;
import hu.sellalix.lotusnetwork.plaque.vault.PlaqueAwardService;
import hu.sellalix.lotusnetwork.vendor.VendorGreedService;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Joins start-up. Client wiring lives in ClientItemSetup and the @Mod.EventBusSubscriber classes,
 * so this class touches no client code.
 */
@Mod("lotusnetwork")
public class LotusNetwork {
    // Only the logger is created statically: LegacyVaultItemRegistrar may load this class during
    // item registration.
    public static final Logger LOGGER = LogManager.getLogger("LotusNetwork");

    /**
     * Registries and the setup listener go on the mod bus; command registration and server start
     * listen on the global Forge bus.
     */
    public LotusNetwork() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Blocks before items: the statue, cauldron and plaque item suppliers read ModBlocks.
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        // The block entity type suppliers call get() on ModBlocks entries, so BLOCKS must also be
        // registered before BLOCK_ENTITIES.
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModMenus.MENUS.register(modBus);
        modBus.addListener(this::onCommonSetup);
        MinecraftForge.EVENT_BUS.addListener(this::onRegisterCommands);
        MinecraftForge.EVENT_BUS.addListener(this::onServerStarting);
    }

    /** Both sides: the client needs the channel and the configs (particles, pouch cap) too. */
    private void onCommonSetup(FMLCommonSetupEvent event) {
        // The channel and the general configs are set up first. The statue loot tables follow,
        // although get() would also load them on first use.
        LotusNetworkHandler.register();
        ConfigHandler.loadAll();
        LotusVaultConfigs.register();
    }

    private void onRegisterCommands(RegisterCommandsEvent event) {
        ModCommands.register(event.getDispatcher());
    }

    /** Server side, after the registries are filled (VendorGreedService reads GREED_COIN). */
    private void onServerStarting(ServerStartingEvent event) {
        // Both services register here, after the registries are filled.
        PlaqueAwardService.register();
        VendorGreedService.register();
    }
}
