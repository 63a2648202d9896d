/*
 * Registers client-side rendering pieces on the mod bus: a grayscale entity shader handed to
 * LotusRenderTypes, block entity renderers for the doll, statue, cauldron and plaque, and, during
 * client setup, a game-bus event handler, item model properties, menu screens and the temporal
 * pouch key binding. The setup steps are queued with enqueueWork, so they run on the main thread
 * after the event instead of alongside other mods' parallel loading.
 */
package hu.sellalix.lotusnetwork.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import hu.sellalix.lotusnetwork.block.entity.ModBlockEntities;
import hu.sellalix.lotusnetwork.client.render.LotusRenderTypes;
import hu.sellalix.lotusnetwork.client.renderer.VaultDollBlockRenderer;
import hu.sellalix.lotusnetwork.event.ClientEventHandler;
import hu.sellalix.lotusnetwork.item.ModItems;
import hu.sellalix.lotusnetwork.item.VaultLayoutItem;
import hu.sellalix.lotusnetwork.menu.ModMenus;
import hu.sellalix.lotusnetwork.plaque.item.LotusPlaqueBlockItem;
import hu.sellalix.lotusnetwork.statue.client.LootStatueBlockRenderer;
import hu.sellalix.lotusnetwork.statue.client.StatueCauldronRenderer;
import hu.sellalix.lotusnetwork.statue.menu.LootStatueMenu;
import hu.sellalix.lotusnetwork.statue.menu.RenameMenu;
import hu.sellalix.lotusnetwork.temporalpouch.TemporalPouchScreen;
import hu.sellalix.lotusnetwork.temporalpouch.client.TemporalPouchKeybind;

import iskallia.vault.block.render.SoulPlaqueRenderer;

import java.io.IOException;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * These handlers listen on the mod bus and are subscribed only on the client distribution, so a
 * dedicated server never loads this class.
 */
@Mod.EventBusSubscriber(modid = "lotusnetwork", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientItemSetup {

    @SubscribeEvent
    public static void onRegisterShaders(RegisterShadersEvent event) throws IOException {
        // The shader is built from the resource manager under
        // lotusnetwork:rendertype_entity_grayscale with the f_85812_ vertex format. The callback
        // passes the loaded instance to LotusRenderTypes. A failed load raises IOException, which
        // this method passes on.
        event.registerShader(
            new ShaderInstance(
                event.getResourceManager(),
                "lotusnetwork:rendertype_entity_grayscale",
                DefaultVertexFormat.f_85812_
            ),
            LotusRenderTypes::setGrayscaleShader
        );
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.VAULT_DOLL.get(), VaultDollBlockRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.LOOT_STATUE.get(), LootStatueBlockRenderer::new);
        // Each renderer factory is bound to its block entity type. The types must already be
        // registered, which is why they are read through get() here.
        event.registerBlockEntityRenderer(ModBlockEntities.STATUE_CAULDRON.get(), StatueCauldronRenderer::new);
        // Reuses Vault Hunters' soul plaque renderer
        event.registerBlockEntityRenderer(ModBlockEntities.LOTUS_PLAQUE.get(), SoulPlaqueRenderer::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // ClientEventHandler goes on the Forge game bus, not the mod bus this class listens
            // on, so it receives in-game events.
            MinecraftForge.EVENT_BUS.register(ClientEventHandler.class);
            // Maps the layout's shape string to a number that model overrides can match: "square"
            // gives 1, "diamond" gives 2, and any other shape gives 0.
            ItemProperties.register(ModItems.VAULT_LAYOUT.get(), new ResourceLocation("lotusnetwork", "shape"), (stack, level, entity, seed) -> {
                String shape = VaultLayoutItem.getShape(stack);
                switch (shape) {
                    case "square":
                        return 1.0F;
                    case "diamond":
                        return 2.0F;
                    default:
                        return 0.0F;
                }
            });

            // Exposes the plaque type of the stack as an item property so the model can pick its variant.
            ItemProperties.register(ModItems.LOTUS_PLAQUE.get(), new ResourceLocation("lotusnetwork", "plaque_type"),
                (stack, level, entity, seed) -> LotusPlaqueBlockItem.getLotusType(stack));

            // Binds each menu type to the screen built for it when that menu opens on the client.
            MenuScreens.m_96206_(ModMenus.LOOT_STATUE_CONTAINER.get(), (container, playerInventory, title) ->
                    new LootStatueMenu(container, playerInventory, title));
            MenuScreens.m_96206_(ModMenus.RENAMING_CONTAINER.get(), (container, playerInventory, title) ->
                    new RenameMenu(container, playerInventory, title));
            MenuScreens.m_96206_(ModMenus.TEMPORAL_POUCH_CONTAINER.get(), (container, playerInventory, title) ->
                    new TemporalPouchScreen(container, playerInventory, title));

            // Registering the key binding makes the wheel key configurable in the controls list.
            ClientRegistry.registerKeyBinding(TemporalPouchKeybind.WHEEL_KEY);
        });
    }

}
