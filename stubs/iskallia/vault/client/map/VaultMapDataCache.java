// Stand-in for Vault Hunters: map data per vault, kept until replaced; a vault without any gets an empty map. Not the real code.
package iskallia.vault.client.map;

import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.stat.DetailedRoomStat;
import iskallia.vault.core.vault.stat.DiscoveredRoomStat;
import iskallia.vault.core.vault.stat.DiscoveredTunnelStat;

import java.util.Map;
import java.util.WeakHashMap;

public class VaultMapDataCache {
    private static final Map<Vault, VaultMapData> CACHE = new WeakHashMap<>();

    public static VaultMapData getOrBuild(Vault vault, DiscoveredRoomStat rooms, DiscoveredTunnelStat tunnels,
                                          DetailedRoomStat detailed) {
        return CACHE.computeIfAbsent(vault, v -> new VaultMapData(0.0F, 0.0F, 0));
    }

    public static void put(Vault vault, VaultMapData data) { CACHE.put(vault, data); }
}
