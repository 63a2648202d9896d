package hu.sellalix.lotusnetwork.plaque.vault;

import hu.sellalix.lotusnetwork.LotusNetwork;
import hu.sellalix.lotusnetwork.plaque.item.LotusPlaqueBlockItem;
import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.core.data.compound.ItemStackList;
import iskallia.vault.core.event.CommonEvents;
import iskallia.vault.core.event.common.ListenerLeaveEvent;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.objective.CakeObjective;
import iskallia.vault.core.vault.objective.Objectives;
import iskallia.vault.core.vault.player.Completion;
import iskallia.vault.core.vault.player.Listener;
import iskallia.vault.core.vault.stat.StatCollector;
import iskallia.vault.core.vault.stat.StatsCollector;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.item.ItemStack;

/**
 * Wires Vault event listeners that hand out plaques.
 *
 * <p><strong>Raid:</strong> hooks {@link ListenerLeaveEvent} for each player exit; any
 * player who survived (did not die) gets a Raid plaque queued into their vault reward
 * via {@code StatCollector.REWARD}, so it appears on the Vault completion screen.</p>
 *
 * <p><strong>Cake:</strong> in the same {@link #onListenerLeave} handler, a player whose
 * run is COMPLETED gets a Cake plaque scored with the cake objective's count.</p>
 *
 * <p>The handler returns early when {@link VaultHelperGate#isBlockedHere()} is true.</p>
 */
public final class PlaqueAwardService {

    private PlaqueAwardService() {}

    /** Objective keys for raid and cake vaults. */
    private static final String RAID_OBJECTIVE_KEY = "raid";
    private static final String CAKE_OBJECTIVE_KEY = "cake";

    /** Per-vault map of player UUID → waves entered. A listener's count is dropped when they leave the vault. */
    private static final Map<UUID, Map<UUID, Integer>> RAID_WAVES_BY_VAULT = new ConcurrentHashMap<>();

    /** Players we've already awarded a plaque for, to avoid double-issuing on multi-leave. */
    private static final Set<String> AWARDED = ConcurrentHashMap.newKeySet();

    private static boolean registered = false;

    /**
     * Idempotent registration of the listener — second call is a no-op.
     */
    public static synchronized void register() {
        // The flag is checked and set under the class lock, so concurrent calls cannot register
        // the handler twice.
        if (registered) return;
        registered = true;
        CommonEvents.LISTENER_LEAVE.register(PlaqueAwardService.class, PlaqueAwardService::onListenerLeave);
        LotusNetwork.LOGGER.info("[Plaque] Vault event bindings registered.");
    }

    /** Counts one raid wave for each of the given players in the given vault. */
    public static void recordRaidWaves(UUID vaultId, Set<UUID> players) {
        if (vaultId == null || players == null || players.isEmpty()) return;
        Map<UUID, Integer> per = RAID_WAVES_BY_VAULT.computeIfAbsent(vaultId, k -> new ConcurrentHashMap<>());
        // Each call adds one wave per player; a player absent from a call keeps their previous
        // count.
        for (UUID p : players) per.merge(p, 1, Integer::sum);
    }

    private static void onListenerLeave(ListenerLeaveEvent.Data data) {
        try {
            if (VaultHelperGate.isBlockedHere()) return;

            Vault vault = data.getVault();
            Listener listener = data.getListener();
            if (vault == null || listener == null) return;

            UUID listenerId  = listener.getId();
            UUID vaultId     = vault.get(Vault.ID);
            if (listenerId == null || vaultId == null) return;

            String key = vaultId + ":" + listenerId;
            // Set.add returns false when the key already exists, so each player is handled at most
            // once per vault even if leave fires repeatedly.
            if (!AWARDED.add(key)) return; // already awarded for this leave

            StatsCollector statsCollector = vault.get(Vault.STATS);
            StatCollector stats = statsCollector == null ? null : statsCollector.get(listenerId);
            Completion completion = stats == null ? null : safeGetCompletion(stats);
            // A missing stats entry or an unreadable completion yields null, which counts as not
            // died; the Raid branch still requires stats to be non-null.
            boolean died = completion == Completion.FAILED;

            // Resolve display name from the listener's player, or "Unknown" if absent.
            String ownerName = listener.getPlayer().map(p -> p.m_7755_().getString()).orElse("Unknown");

            // Identify the objective that was actually played so we don't
            // issue Cake plaques to Raid runs or vice versa.
            String objectiveKey = readObjectiveKey(vault);
            boolean isRaid = RAID_OBJECTIVE_KEY.equals(objectiveKey);
            boolean isCake = CAKE_OBJECTIVE_KEY.equals(objectiveKey);

            // ---- Raid ----------------------------------------------------------
            // Survivor only. Score = recorded waves for this player.
            if (isRaid && !died && stats != null) {
                // A vault with no recorded waves gives a score of 0 rather than skipping the
                // plaque.
                int waves = RAID_WAVES_BY_VAULT.getOrDefault(vaultId, new HashMap<>())
                        .getOrDefault(listenerId, 0);
                ItemStack plaque = LotusPlaqueBlockItem.create(LotusPlaqueBlockItem.TIER_RAID, listenerId, ownerName, waves);
                pushReward(stats, plaque);
                LotusNetwork.LOGGER.info("[Plaque] Raid plaque queued for {} ({} waves)", ownerName, waves);
            }

            // ---- Cake ---------------------------------------------------------
            // Only if this player's run is COMPLETED; score is the cake objective's count.
            if (isCake && completion == Completion.COMPLETED && stats != null) {
                Optional<CakeObjective> cake = findCakeObjective(vault);
                if (cake.isPresent()) {
                    Integer countOrNull = cake.get().get(CakeObjective.COUNT);
                    // A missing cake count is treated as 0 so the plaque is still issued.
                    int total = countOrNull == null ? 0 : countOrNull;
                    ItemStack plaque = LotusPlaqueBlockItem.create(LotusPlaqueBlockItem.TIER_CAKE, listenerId, ownerName, total);
                    pushReward(stats, plaque);
                    LotusNetwork.LOGGER.info("[Plaque] Cake plaque queued for {} ({} cakes)", ownerName, total);
                }
            }
        } catch (Throwable t) {
            // Any failure is logged and swallowed so the vault's own leave handling keeps running.
            LotusNetwork.LOGGER.warn("[Plaque] LISTENER_LEAVE handler crashed: {}", t.toString());
        } finally {
            // AWARDED is kept as a permanent dedup keyed on vault+listener.
            // Clear the leaver's waves, and the vault's map once empty, to release the memory.
            try {
                // Players still in the vault keep their counts for their own leave.
                UUID vid = data.getVault() == null ? null : data.getVault().get(Vault.ID);
                Map<UUID, Integer> waves = vid == null ? null : RAID_WAVES_BY_VAULT.get(vid);
                if (waves != null && data.getListener() != null) {
                    waves.remove(data.getListener().getId());
                    if (waves.isEmpty()) RAID_WAVES_BY_VAULT.remove(vid);
                }
            } catch (Throwable ignore) {}
        }
    }

    /** Append a plaque into a player's vault reward list so it shows on the victory screen. */
    private static void pushReward(StatCollector stats, ItemStack plaque) {
        // Null or empty stacks are not added to the reward list.
        if (plaque == null || plaque.m_41619_()) return;
        ItemStackList rewardList = stats.get(StatCollector.REWARD);
        if (rewardList == null) {
            LotusNetwork.LOGGER.warn("[Plaque] StatCollector.REWARD list is null — cannot surface plaque on completion screen.");
            return;
        }
        rewardList.add(plaque);
    }

    private static Completion safeGetCompletion(StatCollector stats) {
        try {
            return stats.getCompletion();
        } catch (Throwable t) {
            // A failing completion lookup is reported as null instead of propagating.
            return null;
        }
    }

    private static String readObjectiveKey(Vault vault) {
        try {
            return vault.getOptional(Vault.OBJECTIVES)
                    .flatMap(o -> o.getOptional(Objectives.KEY))
                    .orElse(null);
        } catch (Throwable t) {
            // Null here makes both isRaid and isCake false, so no plaque is issued.
            return null;
        }
    }

    private static Optional<CakeObjective> findCakeObjective(Vault vault) {
        try {
            return vault.getOptional(Vault.OBJECTIVES)
                    .flatMap(objs -> objs.findFirst(CakeObjective.class));
        } catch (Throwable t) {
            return Optional.empty();
        }
    }
}
