// Stand-in for Vault Hunters: the per-player stats of a vault. Not the real code.
package iskallia.vault.core.vault.stat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StatsCollector {
    private final Map<UUID, StatCollector> map = new HashMap<>();

    public Map<UUID, StatCollector> getMap() { return map; }

    public StatCollector get(UUID player) { return map.get(player); }
}
