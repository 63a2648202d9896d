/*
 * Starts the client side through Launcher and checks what the mod's client code registers and does
 * once running. Covered are renderers, item property functions, menu screens, atlas sprites and
 * the key binding, then the client reload command, the login handshake, discount packets and doll
 * skin caching around logout. The file also covers HUD modules behind the Vault Helper gate, the
 * spectator selection screen, and the temporal pouch and wheel screens. Each test calls
 * Launcher.start itself, then drives state through static registries and the instance returned by
 * Minecraft.m_91087_(). The small static helpers only shorten setup.
 */
package hu.sellalix.lotusnetwork.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import hu.sellalix.lotusnetwork.block.ModBlocks;
import hu.sellalix.lotusnetwork.block.entity.*;
import hu.sellalix.lotusnetwork.client.hud.*;
import hu.sellalix.lotusnetwork.client.render.LotusRenderTypes;
import hu.sellalix.lotusnetwork.client.screen.LotusSpectatorSelectionScreen;
import hu.sellalix.lotusnetwork.config.ParticleReductionConfig;
import hu.sellalix.lotusnetwork.item.*;
import hu.sellalix.lotusnetwork.menu.ModMenus;
import hu.sellalix.lotusnetwork.network.*;
import hu.sellalix.lotusnetwork.plaque.item.LotusPlaqueBlockItem;
import hu.sellalix.lotusnetwork.temporalpouch.*;
import hu.sellalix.lotusnetwork.temporalpouch.client.TemporalPouchKeybind;
import hu.sellalix.lotusnetwork.temporalpouch.client.TemporalWheelScreen;
import hu.sellalix.lotusnetwork.util.VaultHelperGate;
import iskallia.vault.client.data.ClientGreedTreeData;
import iskallia.vault.client.gui.framework.element.NineSliceButtonElement;
import iskallia.vault.client.render.*;
import iskallia.vault.client.render.hud.module.AbstractHudModule;
import iskallia.vault.client.render.hud.module.context.ModuleRenderContext;
import iskallia.vault.client.render.hud.module.settings.SliderSetting;
import iskallia.vault.core.vault.*;
import iskallia.vault.network.message.StartSpectatingPlayerMessage;
import iskallia.vault.util.Alignment;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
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

class ClientTest {
    /**
     * Every id the mod registers sits in the lotusnetwork namespace, so tests build locations from
     * a bare path: rl("shape") gives lotusnetwork:shape.
     */
    static ResourceLocation rl(String path) { return new ResourceLocation("lotusnetwork", path); }

    /**
     * Returns the newest element; on an empty list get(-1) throws IndexOutOfBoundsException, so
     * callers use it only after something was sent or said.
     */
    static <T> T last(List<T> list) { return list.get(list.size() - 1); }

    /**
     * Posts a fresh RegisterRenderers event on the mod bus so every listener adds its providers,
     * then reads back the map it filled; each call posts again rather than reusing an earlier map.
     */
    static Map<?, BlockEntityRendererProvider<?>> renderers(Launcher host) {
        var e = new EntityRenderersEvent.RegisterRenderers();
        host.modBus.post(e);
        return e.blockEntityRenderers;
    }

    /**
     * Builds a compound holding a single entry, so nested NBT such as playerProfile, Properties
     * and textures can be written as calls inside calls.
     */
    static CompoundTag tag(String key, Tag value) {
        CompoundTag t = new CompoundTag();
        t.m_128365_(key, value);
        return t;
    }

    /**
     * Start-up wiring in one pass: the grayscale render type must carry a shader definition, and
     * renderers, screens, sprites and keys are compared with Set or List equality, so one extra
     * registration fails as surely as a missing one.
     */
    @Test
    void startUpWiresShaderRenderersPropertiesScreensIconsKey() {
        Launcher host = Launcher.start(Dist.CLIENT);
        assertNotNull(LotusRenderTypes.entityGrayscale(rl("x")).state.shader.shader.get().definition);
        assertEquals(Set.of(ModBlockEntities.VAULT_DOLL.get(), ModBlockEntities.LOOT_STATUE.get(), ModBlockEntities.STATUE_CAULDRON.get(),
                ModBlockEntities.LOTUS_PLAQUE.get()), renderers(host).keySet());
        List<String> shapes = List.of("circle", "square", "diamond");
        // The shape property maps circle, square and diamond to their index in this list, so a
        // diamond layout must report 2 and a circle 0.
        for (String s : shapes)
            assertEquals(shapes.indexOf(s), ItemProperties.m_117829_(ModItems.VAULT_LAYOUT.get(), rl("shape")).m_141951_(VaultLayoutItem.ofShape(s), null, null, 0));
        // A plaque built by createEvent must report 3 through the plaque_type property function.
        assertEquals(3f, ItemProperties.m_117829_(ModItems.LOTUS_PLAQUE.get(), rl("plaque_type"))
                .m_141951_(LotusPlaqueBlockItem.createEvent(UUID.randomUUID(), "Ann", "Cup", 0L), null, null, 0));
        assertEquals(Set.of(ModMenus.LOOT_STATUE_CONTAINER.get(), ModMenus.RENAMING_CONTAINER.get(), ModMenus.TEMPORAL_POUCH_CONTAINER.get()),
                MenuScreens.SCREENS.keySet());
        // Posting a stitch event for the atlas named by InventoryMenu.f_39692_ must gather exactly
        // the two empty-slot icons and nothing else.
        var blocks = new TextureStitchEvent.Pre(new TextureAtlas(InventoryMenu.f_39692_));
        host.modBus.post(blocks);
        assertEquals(Set.of(LotusSlotIcons.LAYOUT_NO_ITEM, LotusSlotIcons.SIZE_NO_ITEM), blocks.sprites);
        // The wheel key is the only binding the mod adds to ClientRegistry.
        assertEquals(List.of(TemporalPouchKeybind.WHEEL_KEY), ClientRegistry.KEY_BINDINGS);
    }

    /**
     * The reload command rereads config/lotus/particle_reduction.json, so after writing false
     * there, disableTotemEffects must read false and the player gets the confirmation line.
     */
    @Test
    void clientReloadRereadsParticleConfig() throws Exception {
        Launcher host = Launcher.start(Dist.CLIENT);
        Files.writeString(Path.of("config/lotus/particle_reduction.json"), "{\"disableTotemEffects\":false}");
        assertEquals(1, host.run("/lotusclient reload"));
        assertFalse(ParticleReductionConfig.get().disableTotemEffects);
        assertEquals("[Lotus] Client particle config reloaded.", last(host.player.messages).getString());
    }

    /**
     * Follows one session: login sends a hello, no reply leaves authorization off, a discount
     * packet lowers prices, and the logout event resets both the discount and the cached doll
     * skin.
     */
    @Test
    void loginAsksAuthNobodyAnswersDiscountPricesLogoutClears() {
        Launcher host = Launcher.start(Dist.CLIENT);
        // Right after start the hello packet is the newest message on the channel.
        assertInstanceOf(LotusNetworkHandler.LotusHelloPacket.class, last(LotusNetworkHandler.CHANNEL.sent));
        assertFalse(LotusNetworkHandler.isAuthorized());
        // A 0.25 discount keeps 75 percent: 100 becomes 75, and 7 gives 5.25, which comes out as
        // 5.
        LotusNetworkHandler.CHANNEL.receive(new CardEssenceDiscountHandler.Packet(0.25f, 0), null);
        assertEquals(75, CardEssenceDiscountHandler.apply(100));
        assertEquals(5, CardEssenceDiscountHandler.apply(7));

        // Builds the profile a doll carries: a textures list whose Value is Base64 JSON naming a
        // skin, under Properties, with an Id taken from host.player.
        ListTag textures = new ListTag();
        textures.add(tag("Value", StringTag.m_129297_(Base64.getEncoder().encodeToString("{\"SKIN\":{\"url\":\"http://textures.minecraft.net/texture/u\"}}".getBytes()))));
        CompoundTag profile = tag("Properties", tag("textures", textures));
        profile.m_128362_("Id", host.player.m_142081_());
        // Creates the doll block entity through its registered type and renders it with the
        // provider the mod registered for that type.
        var doll = ModBlockEntities.VAULT_DOLL.get().m_155264_(BlockPos.f_121853_, ModBlocks.VAULT_DOLL.get().m_49966_());
        doll.setOriginalItemTag(tag("playerProfile", profile));
        var renderer = ((BlockEntityRendererProvider<VaultDollBlockEntity>) renderers(host).get(ModBlockEntities.VAULT_DOLL.get()))
                .m_173570_(new BlockEntityRendererProvider.Context());
        // The logout event is posted before the third frame only, so frames one and two share a
        // session and the third starts a new one.
        for (int i = 0; i < 3; i++) {
            if (i == 2) MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedOutEvent(host.localPlayer));
            renderer.m_6922_(doll, 0, new PoseStack(), t -> null, 0, 0);
        }
        assertEquals(2, Minecraft.m_91087_().m_91109_().registered.size()); // cached, then fetched again after logout
        // Logout also drops the discount, so 100 comes back unchanged.
        assertEquals(100, CardEssenceDiscountHandler.apply(100));
    }

    /** VH's initModules, then what mixin/InventoryHudRenderer_Mixin adds at its TAIL. */
    static List<AbstractHudModule<?>> initModules() {
        // Rebuilds the base module list on each call; the three Lotus modules are appended only
        // while VaultHelperGate allows it, giving 2 modules with the gate shut and 5 with it open.
        InventoryHudRenderer.initModules();
        List<AbstractHudModule<?>> m = InventoryHudRenderer.getModules();
        if (VaultHelperGate.isAllowedHere()) m.addAll(List.of(new GreedCoinHudModule(), new GreedReputationHudModule(), new SpectatorVaultTimerHudModule()));
        return m;
    }

    /**
     * Clears the shared font record, renders only indexes 2 to 4 (the three Lotus modules) and
     * returns that same live list; a list shorter than five makes subList throw.
     */
    static List<String> draw(List<AbstractHudModule<?>> modules) {
        List<String> drawn = Minecraft.m_91087_().f_91062_.drawn;
        drawn.clear();
        for (AbstractHudModule m : modules.subList(2, 5)) m.render(new ModuleRenderContext(new PoseStack(), false));
        return drawn;
    }

    /**
     * Gives every Lotus module data to draw: a coin pouch holding 7 in curio slot 3, greed data of
     * 2 and 300, and a camera on Mate, whose tab name carries a vault timer.
     */
    @Test
    void hudModulesDrawBehindGateAndKeepMovedPositions() {
        Launcher host = Launcher.start(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        ItemStack pouch = new ItemStack(iskallia.vault.init.ModItems.COIN_POUCH);
        pouch.m_41751_(tag("Inventory", new CompoundTag()));
        pouch.m_41783_().m_128469_("Inventory").m_128405_("GreedCoinStackSize", 7);
        ((IItemHandlerModifiable) CuriosApi.getCuriosHelper().getEquippedCurios(host.localPlayer).resolve().get()).setStackInSlot(3, pouch);
        ClientGreedTreeData.update(2, 300, List.of());
        var mate = host.join("Mate", false);
        PlayerInfo tab = new PlayerInfo(mate.m_36316_());
        // The timer module's 12:34 in the drawn output comes from this tab display name.
        tab.m_105323_(new TextComponent("Mate (Vault | 12:34)"));
        mc.connection.playerInfo.put(mate.m_142081_(), tab);
        mc.cameraEntity = mate;
        host.localPlayer.spectator = true;

        // Without vaulthelper loaded the gate stays shut and only the two base modules exist.
        assertEquals(2, initModules().size());
        ModList.get().addLoadedForTest("vaulthelper");
        List<AbstractHudModule<?>> modules = initModules();
        // Draw order follows module order: coin count, then tier and reputation, then the timer.
        assertEquals(List.of("7", "Tier: 2", "300 / 500", "12:34"), draw(modules));

        GreedCoinHudModule coin = (GreedCoinHudModule) modules.get(2);
        // Moves the coin module and sets its second setting, a slider, to 1; after the save and
        // reload below, a slider value of 1 must come back as scale 1.5.
        coin.setPosition(HudPosition.of(Alignment.Horizontal.LEFT, Alignment.Vertical.TOP, 12, 34));
        ((SliderSetting) coin.getSettings().get(1)).setValue(1f);
        // Clearing the statics first shows that the values asserted next come from the saved file
        // rather than from memory.
        LotusHudConfig.greedCoinPos = null;
        LotusHudConfig.greedCoinScale = 1f;
        initModules(); // a new session's modules load vault-settings/lotus_hud.json
        HudPosition pos = LotusHudConfig.greedCoinPos;
        assertEquals("LEFT 34.0 1.5", pos.getScreenAnchor().getHorizontal() + " " + pos.getOffsetY() + " " + LotusHudConfig.greedCoinScale);

        // Closing the gate empties the drawing even for modules already built, so the gate is
        // checked at render time rather than only when modules are added.
        ModList.get().removeLoadedForTest("vaulthelper");
        assertEquals(List.of(), draw(modules));
    }

    /**
     * Opening the screen with name and uuid entries must show one button per player plus Reload,
     * and clicking the second button must send a spectate request for that player.
     */
    @Test
    void spectatorScreenListsPlayersAndClickSpectates() {
        Launcher.start(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        ListTag players = new ListTag();
        for (String name : List.of("Alice", "Bob")) {
            players.add(tag("name", StringTag.m_129297_(name)));
            ((CompoundTag) last(players)).m_128359_("uuid", UUID.nameUUIDFromBytes(name.getBytes()).toString());
        }
        LotusSpectatorSelectionScreen.open(players);
        // The screen must have become the client's current screen; only its button elements are
        // kept, in element order.
        List<NineSliceButtonElement> buttons = assertInstanceOf(LotusSpectatorSelectionScreen.class, mc.f_91080_).getElements().stream()
                .filter(NineSliceButtonElement.class::isInstance).map(NineSliceButtonElement.class::cast).toList();
        assertEquals(List.of("Alice", "Bob", "Reload"), buttons.stream().map(b -> b.getLabel().getString()).toList());
        buttons.get(1).click();
        assertEquals(UUID.nameUUIDFromBytes("Bob".getBytes()), StartSpectatingPlayerMessage.getLastHandled());
    }

    /**
     * Both player copies get the same pouch with a gilded entry; using the item on host.player
     * must open a pouch screen whose first drawn string is its title.
     */
    @Test
    void pouchAndWheelScreensOpenAndDrawTheirData() {
        Launcher host = Launcher.start(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        for (var p : List.of(host.player, host.localPlayer)) { // the client's synced copy too
            p.m_150109_().m_6836_(0, new ItemStack(ModItems.TEMPORAL_POUCH.get()));
            TemporalPouchStorage.add(p.m_150109_().m_8020_(0), iskallia.vault.VaultMod.id("gilded"), 600, 3, 8);
        }
        host.player.m_150109_().m_8020_(0).m_41720_().m_7203_(host.overworld, host.player, InteractionHand.MAIN_HAND);
        List<String> drawn = mc.f_91062_.drawn;
        drawn.clear();
        assertInstanceOf(TemporalPouchScreen.class, mc.f_91080_).m_6305_(new PoseStack(), 0, 0, 0);
        assertEquals("Temporal Pouch", drawn.get(0));
        mc.f_91080_.m_7379_();
        // The wheel is opened by holding key code 86 through one tick with an active vault set;
        // both the held key and the vault are reset after the asserts.
        ClientVaults.setActive(new Vault());
        InputConstants.DOWN.add(86);
        host.tick();
        TemporalWheelScreen wheel = assertInstanceOf(TemporalWheelScreen.class, mc.f_91080_);
        drawn.clear();
        // Renders twice, once with the cursor at half of f_96543_ and f_96544_ and once 50 units
        // higher; the labels drawn are Cancel for the first and Gilded for the second.
        for (int up : new int[] {0, 50}) wheel.m_6305_(new PoseStack(), wheel.f_96543_ / 2, wheel.f_96544_ / 2 - up, 0);
        assertEquals(List.of("Cancel", "Gilded"), drawn);
        InputConstants.DOWN.remove(86);
        ClientVaults.setActive(null);
    }
}
