// Stand-in for Vault Hunters: per-player unlocked companion variants of a server, with a record of syncs sent. Not the real code.
package iskallia.vault.world.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CompanionVariantUnlockData {
    private static final Map<MinecraftServer, CompanionVariantUnlockData> BY_SERVER =
            Collections.synchronizedMap(new WeakHashMap<>());

    private final Map<UUID, Set<String>> unlocked = new HashMap<>();
    private final Map<UUID, Integer> syncs = new HashMap<>();

    public static CompanionVariantUnlockData get(MinecraftServer server) {
        return BY_SERVER.computeIfAbsent(server, s -> new CompanionVariantUnlockData());
    }

    public boolean isUnlocked(UUID playerId, String variantId) {
        return unlocked.getOrDefault(playerId, Set.of()).contains(variantId);
    }

    /** Returns whether the variant was newly unlocked. */
    public boolean unlock(UUID playerId, String variantId) {
        return unlocked.computeIfAbsent(playerId, k -> new LinkedHashSet<>()).add(variantId);
    }

    /** Returns whether the variant was unlocked before. */
    public boolean lock(UUID playerId, String variantId) {
        Set<String> set = unlocked.get(playerId);
        return set != null && set.remove(variantId);
    }

    public Set<String> getUnlocked(UUID playerId) { return new HashSet<>(unlocked.getOrDefault(playerId, Set.of())); }

    /** Stands for sending the player's unlocks to their client: counted. */
    public void syncTo(ServerPlayer player) { syncs.merge(player.m_142081_(), 1, Integer::sum); }

    public int getSyncCount(UUID playerId) { return syncs.getOrDefault(playerId, 0); }
}
