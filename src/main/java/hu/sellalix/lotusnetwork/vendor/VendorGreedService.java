package hu.sellalix.lotusnetwork.vendor;

import hu.sellalix.lotusnetwork.LotusNetwork;
import hu.sellalix.lotusnetwork.config.LotusVendorGreedConfig;
import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.block.entity.ShopPedestalBlockTile;
import iskallia.vault.container.oversized.OverSizedItemStack;
import iskallia.vault.core.event.CommonEvents;
import iskallia.vault.core.event.common.ShopPedestalGenerationEvent;
import iskallia.vault.core.event.common.VendoorRoomOpenEvent;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.VaultLevel;
import iskallia.vault.init.ModItems;
import iskallia.vault.util.CoinDefinition;
import iskallia.vault.world.data.PlayerGreedTraderData;
import iskallia.vault.world.data.PlayerGreedTreeData;
import iskallia.vault.world.data.ServerVaults;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Turns some vendor-room shop pedestals into greed-coin offers when the vault
 * owner's greed tier is high enough.
 *
 * <p>A pedestal is chosen by a roll seeded from its position against the
 * configured chance. Its offer is replaced by a greed trader offer priced in
 * greed coins, with the configured discount applied (minimum 1 coin).
 * Pedestals are converted as they generate and when a vendor room opens, with
 * a few delayed re-scans of the room afterwards.
 */
public final class VendorGreedService {

    private VendorGreedService() {}

    /**
     * Guarded by the synchronized register method, so listeners are attached at most once.
     */
    private static boolean registered = false;

    // PlayerGreedTraderData.rollOffers(playerGreedTier, amount, vaultLevel), reached
    // via reflection. Falls back to getOffers if it cannot be found.
    private static final Method ROLL_OFFERS;
    static {
        Method m = null;
        try {
            // The lookup fails quietly, and ROLL_OFFERS stays null so rollGreedOffer uses
            // getOffers instead.
            m = PlayerGreedTraderData.class.getDeclaredMethod("rollOffers", int.class, int.class, int.class);
            m.setAccessible(true);
        } catch (Throwable t) { m = null; }
        ROLL_OFFERS = m;
    }

    // ---- vault context ----
    private static final class VaultCtx {
        final UUID owner;
        final int greedTier;
        final int vaultLevel;
        VaultCtx(UUID owner, int greedTier, int vaultLevel) {
            this.owner = owner; this.greedTier = greedTier; this.vaultLevel = vaultLevel;
        }
    }

    // Delayed re-scans scheduled when a vendor door opens, processed on the server tick.
    private static final List<PendingScan> PENDING = new CopyOnWriteArrayList<>();
    private static final class PendingScan {
        final ServerLevel level; final BlockPos door; final long runAtTick;
        PendingScan(ServerLevel level, BlockPos door, long runAtTick) {
            this.level = level; this.door = door; this.runAtTick = runAtTick;
        }
    }

    /** Idempotent. Registers the greed coin currency and the event listeners. */
    public static synchronized void register() {
        if (registered) return;
        registered = true;

        // Register the greed coin as a value-1 currency if it is not known yet.
        try {
            // Called before the map check, and any failure is logged without stopping listener
            // registration.
            CoinDefinition.getCoinDefinition(ModItems.GREED_COIN);
            boolean alreadyRegistered = CoinDefinition.COIN_DEFINITIONS != null
                    && CoinDefinition.COIN_DEFINITIONS.containsKey(ModItems.GREED_COIN);
            // A null map is left unchanged, so the greed coin is then not registered as currency.
            if (CoinDefinition.COIN_DEFINITIONS != null && !alreadyRegistered) {
                CoinDefinition.COIN_DEFINITIONS.put(ModItems.GREED_COIN,
                        new CoinDefinition(ModItems.GREED_COIN, null, null, 1));
                LotusNetwork.LOGGER.info("[VendorGreed] Registered GREED_COIN as a value-1 currency.");
            }
        } catch (Throwable t) {
            LotusNetwork.LOGGER.warn("[VendorGreed] Failed to register greed coin currency: {}", t.toString());
        }

        // Convert pedestals as they generate.
        CommonEvents.SHOP_PEDESTAL_LOOT_GENERATION.register(VendorGreedService.class,
                VendorGreedService::onShopPedestalGenerate, -1000);
        // Scan the room when a vendor door opens, then re-scan a few times later.
        CommonEvents.VENDOOR_ROOM_OPEN.register(VendorGreedService.class,
                VendorGreedService::onVendoorRoomOpen);
        MinecraftForge.EVENT_BUS.register(VendorGreedService.class);

        LotusNetwork.LOGGER.info("[VendorGreed] Listeners registered (offer roller {}).",
                ROLL_OFFERS != null ? "via rollOffers" : "via getOffers fallback");
    }

    /** Converts a pedestal at generation time. */
    private static void onShopPedestalGenerate(ShopPedestalGenerationEvent.Data data) {
        if (!VaultHelperGate.isServerAllowed()) return;
        LotusVendorGreedConfig cfg = LotusVendorGreedConfig.get();
        if (!cfg.enabled) return;
        ServerLevel world = data.getWorld();
        if (world == null) return;
        VaultCtx ctx = vaultContext(world);
        if (ctx == null || ctx.greedTier < cfg.minGreedTier) return;
        if (convertPedestal(world, data.getPos(), data.getTileEntity(), ctx, cfg) && cfg.debugLog) {
            LotusNetwork.LOGGER.info("[VendorGreed] (gen) converted pedestal @ {} (greedTier={})",
                    data.getPos(), ctx.greedTier);
        }
    }

    /** Scans the room right away and schedules delayed re-scans. */
    private static void onVendoorRoomOpen(VendoorRoomOpenEvent.Data data) {
        if (!VaultHelperGate.isServerAllowed()) return;
        LotusVendorGreedConfig cfg = LotusVendorGreedConfig.get();
        if (!cfg.enabled) return;
        Level level = data.getLevel();
        // Client-side levels are ignored; conversion happens only on the server.
        if (!(level instanceof ServerLevel world) || world.m_5776_()) return;
        // The door position is copied because it is kept in pending scans after the event returns.
        BlockPos door = data.getPos().m_7949_(); // immutable copy
        if (cfg.debugLog) {
            // greedTier of -1 means there is no vault context.
            VaultCtx ctx = vaultContext(world);
            LotusNetwork.LOGGER.info("[VendorGreed] vendor room opened @ {} -> greedTier={} (min={})",
                    door, ctx == null ? -1 : ctx.greedTier, cfg.minGreedTier);
        }
        scanAndConvert(world, door, cfg, "immediate");
        long now = world.m_46467_();
        // Re-scans run 5, 20, 60 and 120 ticks after opening, catching pedestals that load or
        // generate late.
        PENDING.add(new PendingScan(world, door, now + 5));
        PENDING.add(new PendingScan(world, door, now + 20));
        PENDING.add(new PendingScan(world, door, now + 60));
        PENDING.add(new PendingScan(world, door, now + 120));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The config is read once per tick and shared by all due scans.
        if (event.phase != TickEvent.Phase.END || PENDING.isEmpty()) return;
        LotusVendorGreedConfig cfg = LotusVendorGreedConfig.get();
        List<PendingScan> done = new ArrayList<>();
        for (PendingScan ps : PENDING) {
            long t;
            // A level whose time can no longer be read has its scan dropped without running it.
            try { t = ps.level.m_46467_(); } catch (Exception ex) { done.add(ps); continue; }
            // Scans run on the first tick at or after their target, so a late tick still fires
            // each one once.
            if (t >= ps.runAtTick) {
                scanAndConvert(ps.level, ps.door, cfg, "+" + ps.runAtTick + "t");
                done.add(ps);
            }
        }
        if (!done.isEmpty()) PENDING.removeAll(done);
    }

    private static void scanAndConvert(ServerLevel world, BlockPos door, LotusVendorGreedConfig cfg, String tag) {
        VaultCtx ctx = vaultContext(world);
        if (ctx == null || ctx.greedTier < cfg.minGreedTier) return;

        int r = cfg.vendorRoomScanRadius;
        // Squared radius stored as a long so r*r cannot overflow int; for example r = 16 gives
        // 256.
        long rSq = (long) r * r;
        List<ShopPedestalBlockTile> tiles = new ArrayList<>();
        List<BlockPos> positions = new ArrayList<>();
        // Shifting right by 4 maps block coordinates to chunk coordinates and floors negatives: -1
        // maps to chunk -1.
        int minCX = (door.m_123341_() - r) >> 4, maxCX = (door.m_123341_() + r) >> 4;
        int minCZ = (door.m_123343_() - r) >> 4, maxCZ = (door.m_123343_() + r) >> 4;
        for (int cx = minCX; cx <= maxCX; cx++) {
            for (int cz = minCZ; cz <= maxCZ; cz++) {
                // Chunks that are not loaded return null and are skipped, so pedestals there are
                // not converted.
                LevelChunk chunk = world.m_7726_().m_7131_(cx, cz);
                if (chunk == null) continue;
                for (Map.Entry<BlockPos, BlockEntity> e : chunk.m_62954_().entrySet()) {
                    if (!(e.getValue() instanceof ShopPedestalBlockTile tile)) continue;
                    // The chunk box is square; this distance check trims it to a sphere around the
                    // door.
                    if (e.getKey().m_123331_(door) > rSq) continue;
                    tiles.add(tile);
                    positions.add(e.getKey().m_7949_());
                }
            }
        }

        // Tiles are collected first and converted afterwards, so the chunk's block entity map is
        // not changed while it is iterated.
        int converted = 0;
        for (int i = 0; i < tiles.size(); i++) {
            if (convertPedestal(world, positions.get(i), tiles.get(i), ctx, cfg)) converted++;
        }
        if (cfg.debugLog && (!tiles.isEmpty() || converted > 0)) {
            LotusNetwork.LOGGER.info("[VendorGreed] ({}) room @ {}: found {} shop pedestals, converted {}.",
                    tag, door, tiles.size(), converted);
        }
    }

    // ---- vault context ----

    /** Resolve the active vault's owner + greed tier for this level, or null. */
    private static VaultCtx vaultContext(ServerLevel world) {
        MinecraftServer server = world.m_142572_();
        if (server == null) return null;
        Optional<Vault> vaultOpt = ServerVaults.get(world);
        if (vaultOpt.isEmpty()) return null;
        Vault vault = vaultOpt.get();
        UUID owner = vault.getOptional(Vault.OWNER).orElse(null);
        if (owner == null) return null;
        // The tier belongs to the vault owner, not to whoever opened the door or generated the
        // pedestal.
        int greedTier = PlayerGreedTreeData.get(server).getGreedTier(owner);
        // A vault with no level is treated as level 0.
        int vaultLevel = vault.getOptional(Vault.LEVEL).map(VaultLevel::get).orElse(0);
        return new VaultCtx(owner, greedTier, vaultLevel);
    }

    // ---- swap-in-place ----

    private static boolean convertPedestal(ServerLevel world, BlockPos pos, ShopPedestalBlockTile tile,
                                           VaultCtx ctx, LotusVendorGreedConfig cfg) {
        if (tile == null) return false;
        ItemStack cur = tile.getCurrencyStack();

        // Pedestals without a currency are left alone.
        if (cur == null || cur.m_41619_()) return false;

        // Already priced in greed coins.
        if (cur.m_41720_() == ModItems.GREED_COIN) return false;

        // Deterministic roll per position against the configured chance.
        java.util.Random rng = new java.util.Random(pos.m_121878_() * -7046029254386353131L);
        // The roll is uniform in [0, 100); a 25 percent chance converts pedestals that roll below
        // 25.
        if (rng.nextDouble() * 100.0 >= cfg.greedPedestalChancePercent) return false;

        // The same seeded generator picks the offer, so a given position always gets the same
        // choice from the same offer list.
        PlayerGreedTraderData.TradeOffer offer = rollGreedOffer(world, ctx, rng);
        if (offer == null) return false;
        ItemStack item = offer.createItemStack();
        if (item == null || item.m_41619_()) return false;

        // Apply the configured percentage discount to the offer's coin cost, at least 1.
        int baseCost = offer.coinCost();
        // Costs below 1 count as 1 before the discount, so a free offer still ends up costing a
        // coin.
        if (baseCost < 1) baseCost = 1;
        // Example: a cost of 10 with a 25 percent discount rounds to 8; a discount of 100 or more
        // drops below 1 and is clamped.
        int discounted = (int) Math.round(baseCost * (1.0 - cfg.discountPercent / 100.0));
        if (discounted < 1) discounted = 1;

        // Replace the offer with the rolled item, priced in greed coins.
        tile.setOffer(item, new OverSizedItemStack(new ItemStack(ModItems.GREED_COIN), discounted));
        return true;
    }

    /**
     * Pick a greed offer for this vault. Uses the reflected {@code rollOffers} when
     * available and falls back to {@code getOffers}.
     */
    private static PlayerGreedTraderData.TradeOffer rollGreedOffer(ServerLevel world, VaultCtx ctx, java.util.Random rng) {
        MinecraftServer server = world.m_142572_();
        if (server == null) return null;
        PlayerGreedTraderData td = PlayerGreedTraderData.get(server);
        if (td == null) return null;
        if (ROLL_OFFERS != null) {
            try {
                @SuppressWarnings("unchecked")
                List<PlayerGreedTraderData.TradeOffer> offers =
                        (List<PlayerGreedTraderData.TradeOffer>) ROLL_OFFERS.invoke(td, ctx.greedTier, 4, ctx.vaultLevel);
                if (offers != null && !offers.isEmpty()) return offers.get(rng.nextInt(offers.size()));
            } catch (Throwable ignored) {
                // fall through to getOffers
            }
        }
        try {
            // Reached when reflection is missing, throws, or yields no offers; an empty list
            // leaves the pedestal unchanged.
            List<PlayerGreedTraderData.TradeOffer> offers = td.getOffers(ctx.owner, ctx.greedTier, ctx.vaultLevel);
            if (offers == null || offers.isEmpty()) return null;
            return offers.get(rng.nextInt(offers.size()));
        } catch (Throwable t) {
            return null;
        }
    }

}
