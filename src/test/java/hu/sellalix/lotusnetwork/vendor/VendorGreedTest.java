/*
 * The room-open event converts pedestals near the door and keeps rescanning for a while on server
 * ticks, and the generation event converts its own pedestal. A converted pedestal offers the greed
 * trader's item at that offer's price less the configured discount. Nothing changes when the
 * owner's tier is below the minimum, the chance is 0 or vaulthelper is not loaded. Settings are
 * written to config/lotus/vendor_greed.json and applied by running lotus reload.
 */
package hu.sellalix.lotusnetwork.vendor;

import static org.junit.jupiter.api.Assertions.*;

import iskallia.vault.block.entity.ShopPedestalBlockTile;
import iskallia.vault.container.oversized.OverSizedItemStack;
import iskallia.vault.core.event.CommonEvents;
import iskallia.vault.core.event.common.ShopPedestalGenerationEvent;
import iskallia.vault.core.event.common.VendoorRoomOpenEvent;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.VaultLevel;
import iskallia.vault.init.ModItems;
import iskallia.vault.world.data.PlayerGreedTraderData;
import iskallia.vault.world.data.PlayerGreedTreeData;
import iskallia.vault.world.data.ServerVaults;
import java.nio.file.*;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.*;

/** Vendor-room pedestals turn into greed-coin offers. One host per class (the service registers once). */
class VendorGreedTest {
    static Launcher h;
    static final UUID OWNER = UUID.randomUUID();
    static final BlockPos DOOR = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() {
        h = Launcher.start(Dist.DEDICATED_SERVER);
        Vault v = new Vault();
        v.set(Vault.OWNER, OWNER);
        v.set(Vault.LEVEL, new VaultLevel(50));
        ServerVaults.add(h.overworld, v);
        // The one greed trader offer, listed under 2 like the owner's tier, costs 10; a 20 percent
        // discount prices converted pedestals at 8.
        PlayerGreedTraderData.get(h.server).addOffer(2, new PlayerGreedTraderData.TradeOffer(new ItemStack(Items.f_41830_), 10));
    }

    /**
     * The host and vault persist across tests, so each test restarts with the gate on, tier 2 and
     * no block entities.
     */
    @BeforeEach
    void open() throws Exception {
        ModList.get().addLoadedForTest("vaulthelper");
        config(1, 100, 20);
        tier(2);
        h.overworld.blockEntities().clear();
    }

    static void config(int minTier, double chance, double discount) throws Exception {
        Files.createDirectories(Path.of("config/lotus"));
        Files.writeString(Path.of("config/lotus/vendor_greed.json"), "{\"minGreedTier\":" + minTier
                + ",\"greedPedestalChancePercent\":" + chance + ",\"discountPercent\":" + discount + "}");
        h.run("lotus reload");
    }

    static void tier(int t) { PlayerGreedTreeData.get(h.server).setGreedTier(OWNER, t); }

    /**
     * Pedestals sit at z 3 and the given x, at y 64 like the door at (0, 64, 0), so x sets their
     * distance.
     */
    static ShopPedestalBlockTile pedestal(int x, ItemStack coin, int price) {
        ShopPedestalBlockTile t = new ShopPedestalBlockTile(new BlockPos(x, 64, 3), Blocks.f_50016_.m_49966_());
        t.setOffer(new ItemStack(Items.f_41832_), new OverSizedItemStack(coin, price));
        h.overworld.m_151523_(t);
        return t;
    }

    static ShopPedestalBlockTile pedestal(int x) { return pedestal(x, new ItemStack(Items.f_41834_), 7); }

    static void openRoom() { CommonEvents.VENDOOR_ROOM_OPEN.invoke(new VendoorRoomOpenEvent.Data(h.overworld, DOOR)); }

    /**
     * True only when currency, price and offered item all match a converted pedestal.
     */
    static boolean greed(ShopPedestalBlockTile t, int price) {
        return t.getCurrencyStack().m_41720_() == ModItems.GREED_COIN && t.getCurrency().amount() == price
                && t.getOffer().m_41720_() == Items.f_41830_;
    }

    @Test
    void roomOpenConvertsPedestalsWithinRadiusAtDiscount() {
        // Pedestals at x -20 and 23 convert and the one at 30 does not; one already priced in
        // greed coins keeps its price and offer.
        ShopPedestalBlockTile a = pedestal(-20), b = pedestal(2), c = pedestal(23), far = pedestal(30);
        ShopPedestalBlockTile coin = pedestal(5, new ItemStack(ModItems.GREED_COIN), 50);
        openRoom();
        assertTrue(greed(a, 8) && greed(b, 8) && greed(c, 8));
        assertEquals(Items.f_41834_, far.getCurrencyStack().m_41720_());
        assertEquals(50, coin.getCurrency().amount());
        assertEquals(Items.f_41832_, coin.getOffer().m_41720_());
    }

    @Test
    void roomIsRescannedOnLaterServerTicks() {
        // From the room opening, the scan on tick 5 converts late, later is converted by tick 120,
        // and no scan in ticks 121 to 140 converts after.
        openRoom();
        ShopPedestalBlockTile late = pedestal(1);
        for (int i = 0; i < 4; i++) h.tick();
        assertFalse(greed(late, 8));
        h.tick();
        assertTrue(greed(late, 8));
        ShopPedestalBlockTile later = pedestal(3);
        for (int i = 0; i < 115; i++) h.tick();
        assertTrue(greed(later, 8));
        ShopPedestalBlockTile after = pedestal(4);
        for (int i = 0; i < 20; i++) h.tick();
        assertFalse(greed(after, 8));
    }

    @Test
    void generationEventConvertsItsPedestalPriceNeverBelowOne() throws Exception {
        // The pedestal at x 60 is far from the door, so the event alone converts it; a 100 percent
        // discount would make 10 cost 0, raised to 1.
        config(2, 100, 100);
        ShopPedestalBlockTile t = pedestal(60);
        CommonEvents.SHOP_PEDESTAL_LOOT_GENERATION.invoke(new ShopPedestalGenerationEvent.Data(h.overworld, new BlockPos(60, 64, 3), t));
        assertTrue(greed(t, 1));
    }

    @Test
    void nothingChangesBelowTierAtChanceZeroOrWithGateClosed() throws Exception {
        // Each step turns one condition off: tier 1 below minimum 2, a chance of 0, then
        // vaulthelper unloaded, which the next @BeforeEach loads again.
        ShopPedestalBlockTile t = pedestal(2);
        tier(1);
        config(2, 100, 20);
        openRoom();
        tier(2);
        config(1, 0, 20);
        openRoom();
        config(1, 100, 20);
        ModList.get().removeLoadedForTest("vaulthelper");
        openRoom();
        assertEquals(Items.f_41834_, t.getCurrencyStack().m_41720_());
        assertEquals(7, t.getCurrency().amount());
    }
}
