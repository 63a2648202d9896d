package hu.sellalix.lotusnetwork.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import hu.sellalix.lotusnetwork.block.ModBlocks;
import hu.sellalix.lotusnetwork.block.entity.ModBlockEntities;
import hu.sellalix.lotusnetwork.block.entity.VaultDollBlockEntity;
import hu.sellalix.lotusnetwork.client.hud.GreedCoinHudModule;
import hu.sellalix.lotusnetwork.client.hud.GreedReputationHudModule;
import hu.sellalix.lotusnetwork.client.hud.LotusHudConfig;
import hu.sellalix.lotusnetwork.client.hud.SpectatorVaultTimerHudModule;
import hu.sellalix.lotusnetwork.client.render.LotusRenderTypes;
import hu.sellalix.lotusnetwork.client.screen.LotusSpectatorSelectionScreen;
import hu.sellalix.lotusnetwork.config.ParticleReductionConfig;
import hu.sellalix.lotusnetwork.item.ModItems;
import hu.sellalix.lotusnetwork.item.VaultLayoutItem;
import hu.sellalix.lotusnetwork.menu.ModMenus;
import hu.sellalix.lotusnetwork.network.CardEssenceDiscountHandler;
import hu.sellalix.lotusnetwork.network.LotusNetworkHandler;
import hu.sellalix.lotusnetwork.plaque.item.LotusPlaqueBlockItem;
import hu.sellalix.lotusnetwork.temporalpouch.TemporalPouchStorage;
import hu.sellalix.lotusnetwork.temporalpouch.client.TemporalPouchKeybind;
import hu.sellalix.lotusnetwork.temporalpouch.client.TemporalWheelScreen;
import hu.sellalix.lotusnetwork.util.VaultHelperGate;
import iskallia.vault.VaultMod;
import iskallia.vault.client.data.ClientGreedTreeData;
import iskallia.vault.client.gui.framework.element.NineSliceButtonElement;
import iskallia.vault.client.render.HudPosition;
import iskallia.vault.client.render.InventoryHudRenderer;
import iskallia.vault.client.render.hud.module.AbstractHudModule;
import iskallia.vault.client.render.hud.module.context.ModuleRenderContext;
import iskallia.vault.client.render.hud.module.settings.SliderSetting;
import iskallia.vault.core.vault.ClientVaults;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.network.message.StartSpectatingPlayerMessage;
import iskallia.vault.util.Alignment;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class ClientJobsTest {
    static ResourceLocation rl(String path) { return new ResourceLocation("lotusnetwork", path); }

    static <T> T last(List<T> list) { return list.get(list.size() - 1); }

    static EntityRenderersEvent.RegisterRenderers renderers(Launcher host) {
        EntityRenderersEvent.RegisterRenderers e = new EntityRenderersEvent.RegisterRenderers();
        host.modBus.post(e);
        return e;
    }

    static void logout(Launcher host) { MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedOutEvent(host.localPlayer)); }

    @Test
    void startUpLoadsShaderAndRegistersRenderersPropertiesScreensIconsAndKey() {
        Launcher host = Launcher.start(Dist.CLIENT);
        assertNotNull(LotusRenderTypes.entityGrayscale(rl("x")).state.shader.shader.get().definition);
        assertEquals(Set.of(ModBlockEntities.VAULT_DOLL.get(), ModBlockEntities.LOOT_STATUE.get(), ModBlockEntities.STATUE_CAULDRON.get(),
                ModBlockEntities.LOTUS_PLAQUE.get()), renderers(host).blockEntityRenderers.keySet());
        List<String> shapes = List.of("circle", "square", "diamond");
        for (String s : shapes)
            assertEquals(shapes.indexOf(s), ItemProperties.m_117829_(ModItems.VAULT_LAYOUT.get(), rl("shape")).m_141951_(VaultLayoutItem.ofShape(s), null, null, 0));
        ItemStack plaque = LotusPlaqueBlockItem.createEvent(UUID.randomUUID(), "Ann", "Cup", 0L);
        assertEquals(3f, ItemProperties.m_117829_(ModItems.LOTUS_PLAQUE.get(), rl("plaque_type")).m_141951_(plaque, null, null, 0));
        assertEquals(Set.of(ModMenus.LOOT_STATUE_CONTAINER.get(), ModMenus.RENAMING_CONTAINER.get(), ModMenus.TEMPORAL_POUCH_CONTAINER.get()),
                MenuScreens.SCREENS.keySet());
        TextureStitchEvent.Pre blocks = new TextureStitchEvent.Pre(new TextureAtlas(InventoryMenu.f_39692_));
        host.modBus.post(blocks);
        assertEquals(Set.of(LotusSlotIcons.LAYOUT_NO_ITEM, LotusSlotIcons.SIZE_NO_ITEM), blocks.sprites);
        assertEquals(List.of(TemporalPouchKeybind.WHEEL_KEY), ClientRegistry.KEY_BINDINGS);
    }

    @Test
    void clientReloadRereadsParticleConfig() throws Exception {
        Launcher host = Launcher.start(Dist.CLIENT);
        Files.writeString(Path.of("config/lotus/particle_reduction.json"), "{\"disableTotemEffects\":false}");
        assertEquals(1, host.run("/lotusclient reload"));
        assertFalse(ParticleReductionConfig.get().disableTotemEffects);
        assertEquals("[Lotus] Client particle config reloaded.", last(host.player.messages).getString());
    }

    @Test
    void loginAsksForAuthWhichNothingAnswersAndLogoutClearsDollSkins() {
        Launcher host = Launcher.start(Dist.CLIENT);
        assertInstanceOf(LotusNetworkHandler.LotusHelloPacket.class, last(LotusNetworkHandler.CHANNEL.sent));
        assertFalse(LotusNetworkHandler.isAuthorized());
        Minecraft.m_91087_().singleplayerServer = null; // as on a remote server
        assertFalse(VaultHelperGate.isClientAllowed());

        CompoundTag tex = new CompoundTag();
        tex.m_128359_("Value", Base64.getEncoder().encodeToString("{\"textures\":{\"SKIN\":{\"url\":\"http://s/a\"}}}".getBytes()));
        ListTag textures = new ListTag();
        textures.add(tex);
        CompoundTag profile = new CompoundTag(), item = new CompoundTag();
        profile.m_128359_("Name", "Dev");
        profile.m_128362_("Id", host.player.m_142081_());
        profile.m_128365_("Properties", new CompoundTag());
        profile.m_128469_("Properties").m_128365_("textures", textures);
        item.m_128365_("playerProfile", profile);
        VaultDollBlockEntity doll = ModBlockEntities.VAULT_DOLL.get().m_155264_(BlockPos.f_121853_, ModBlocks.VAULT_DOLL.get().m_49966_());
        doll.setOriginalItemTag(item);
        @SuppressWarnings("unchecked") var renderer = ((BlockEntityRendererProvider<VaultDollBlockEntity>) renderers(host).blockEntityRenderers
                .get(ModBlockEntities.VAULT_DOLL.get())).m_173570_(new BlockEntityRendererProvider.Context());
        List<?> skins = Minecraft.m_91087_().m_91109_().registered;
        renderer.m_6922_(doll, 0, new PoseStack(), t -> null, 0, 0);
        renderer.m_6922_(doll, 0, new PoseStack(), t -> null, 0, 0);
        assertEquals(1, skins.size());
        logout(host);
        renderer.m_6922_(doll, 0, new PoseStack(), t -> null, 0, 0);
        assertEquals(2, skins.size());
        assertFalse(LotusNetworkHandler.isAuthorized());
    }

    @Test
    void discountPacketPricesCostsUntilLogout() {
        Launcher host = Launcher.start(Dist.CLIENT);
        LotusNetworkHandler.CHANNEL.receive(new CardEssenceDiscountHandler.Packet(0.25f, 0), null);
        assertEquals(75, CardEssenceDiscountHandler.apply(100));
        assertEquals(5, CardEssenceDiscountHandler.apply(7));
        LotusNetworkHandler.CHANNEL.receive(new CardEssenceDiscountHandler.Packet(1.5f, 0), null);
        assertEquals(1, CardEssenceDiscountHandler.apply(100));
        logout(host);
        assertEquals(100, CardEssenceDiscountHandler.apply(100));
    }

    /** VH's initModules, then what mixin/InventoryHudRenderer_Mixin adds at its TAIL. */
    static List<AbstractHudModule<?>> initModules() {
        InventoryHudRenderer.initModules();
        if (VaultHelperGate.isAllowedHere()) {
            InventoryHudRenderer.getModules().add(new GreedCoinHudModule());
            InventoryHudRenderer.getModules().add(new GreedReputationHudModule());
            InventoryHudRenderer.getModules().add(new SpectatorVaultTimerHudModule());
        }
        return InventoryHudRenderer.getModules();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> draw(List<AbstractHudModule<?>> modules) {
        List<String> drawn = Minecraft.m_91087_().f_91062_.drawn;
        drawn.clear();
        for (AbstractHudModule m : modules.subList(2, 5)) m.render(new ModuleRenderContext(new PoseStack(), false));
        return drawn;
    }

    @Test
    void hudModulesDrawOnlyBehindTheGateAndKeepMovedPositions() {
        Launcher host = Launcher.start(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        ItemStack pouch = new ItemStack(iskallia.vault.init.ModItems.COIN_POUCH);
        pouch.m_41784_().m_128365_("Inventory", new CompoundTag());
        pouch.m_41783_().m_128469_("Inventory").m_128405_("GreedCoinStackSize", 7);
        ((IItemHandlerModifiable) CuriosApi.getCuriosHelper().getEquippedCurios(host.localPlayer).resolve().get()).setStackInSlot(3, pouch);
        ClientGreedTreeData.update(2, 300, List.of());
        ServerPlayer mate = host.join("Mate", false);
        PlayerInfo tab = new PlayerInfo(mate.m_36316_());
        tab.m_105323_(new TextComponent("Mate (Vault | 12:34)"));
        mc.connection.playerInfo.put(mate.m_142081_(), tab);
        mc.cameraEntity = mate;
        host.localPlayer.spectator = true;

        assertEquals(2, initModules().size());
        ModList.get().addLoadedForTest("vaulthelper");
        List<AbstractHudModule<?>> modules = initModules();
        assertEquals(List.of("7", "Tier: 2", "300 / 500", "12:34"), draw(modules));

        GreedCoinHudModule coin = (GreedCoinHudModule) modules.get(2);
        coin.setPosition(HudPosition.of(Alignment.Horizontal.LEFT, Alignment.Vertical.TOP, 12, 34));
        ((SliderSetting) coin.getSettings().get(1)).setValue(1f);
        assertTrue(Files.exists(Path.of("vault-settings/lotus_hud.json")));
        LotusHudConfig.greedCoinPos = null;
        LotusHudConfig.greedCoinScale = 1f;
        initModules(); // a new session's modules load the file
        assertEquals(1.5f, LotusHudConfig.greedCoinScale);
        assertEquals(34f, LotusHudConfig.greedCoinPos.getOffsetY());
        assertEquals(Alignment.Horizontal.LEFT, LotusHudConfig.greedCoinPos.getScreenAnchor().getHorizontal());

        ModList.get().removeLoadedForTest("vaulthelper");
        assertEquals(List.of(), draw(modules));
    }

    @Test
    void pouchWheelAndSpectatorScreensOpenDrawAndAct() {
        Launcher host = Launcher.start(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        ItemStack pouch = new ItemStack(ModItems.TEMPORAL_POUCH.get());
        host.player.m_150109_().m_6836_(0, pouch);
        pouch.m_41720_().m_7203_(host.overworld, host.player, InteractionHand.MAIN_HAND);
        mc.f_91080_.m_6305_(new PoseStack(), 0, 0, 0);
        assertTrue(mc.f_91062_.drawn.contains("Temporal Pouch"), mc.f_91062_.drawn.toString());
        mc.m_91152_(null);

        ItemStack local = new ItemStack(ModItems.TEMPORAL_POUCH.get());
        TemporalPouchStorage.add(local, VaultMod.id("gilded"), 600, 1, 8);
        host.localPlayer.m_150109_().m_6836_(0, local);
        ClientVaults.setActive(new Vault());
        InputConstants.DOWN.add(86);
        host.tick();
        InputConstants.DOWN.remove(86);
        ClientVaults.setActive(null);
        assertInstanceOf(TemporalWheelScreen.class, mc.f_91080_).m_6305_(new PoseStack(), 213, 120, 0);
        assertEquals("Cancel", last(mc.f_91062_.drawn));

        ListTag players = new ListTag();
        for (String name : List.of("Alice", "Bob")) {
            CompoundTag t = new CompoundTag();
            t.m_128359_("uuid", UUID.nameUUIDFromBytes(name.getBytes()).toString());
            t.m_128359_("name", name);
            players.add(t);
        }
        LotusSpectatorSelectionScreen.open(players);
        List<NineSliceButtonElement> buttons = assertInstanceOf(LotusSpectatorSelectionScreen.class, mc.f_91080_).getElements().stream()
                .filter(NineSliceButtonElement.class::isInstance).map(NineSliceButtonElement.class::cast).toList();
        assertEquals(List.of("Alice", "Bob", "Reload"), buttons.stream().map(b -> b.getLabel().getString()).toList());
        buttons.get(1).click();
        assertEquals(UUID.nameUUIDFromBytes("Bob".getBytes()), StartSpectatingPlayerMessage.getLastHandled());
    }
}
