// Stand-in for Vault Hunters: per-player greed tier and reputation of a server. Not the real code.
package iskallia.vault.world.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class PlayerGreedTreeData {
    private static final Map<MinecraftServer, PlayerGreedTreeData> BY_SERVER =
            Collections.synchronizedMap(new WeakHashMap<>());

    private final Map<UUID, Integer> tiers = new HashMap<>();
    private final Map<UUID, Integer> reputation = new HashMap<>();

    public static PlayerGreedTreeData get(MinecraftServer server) {
        return BY_SERVER.computeIfAbsent(server, s -> new PlayerGreedTreeData());
    }

    public static PlayerGreedTreeData get(ServerLevel level) { return get(level.m_142572_()); }

    public int getGreedTier(UUID playerId) { return tiers.getOrDefault(playerId, 0); }

    public int getGreedTier(ServerPlayer player) { return getGreedTier(player.m_142081_()); }

    public void setGreedTier(UUID playerId, int tier) { tiers.put(playerId, tier); }

    public int getGreedReputation(UUID playerId) { return reputation.getOrDefault(playerId, 0); }

    public void addGreedReputation(ServerPlayer player, int amount) {
        reputation.merge(player.m_142081_(), amount, Integer::sum);
    }
}
