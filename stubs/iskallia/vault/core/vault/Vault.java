// Stand-in for Vault Hunters: a vault as a key -> value holder; a new one has an id, modifiers, listeners, objectives, stats and waypoints. Not the real code.
package iskallia.vault.core.vault;

import iskallia.vault.core.data.DataObject;
import iskallia.vault.core.data.key.FieldKey;
import iskallia.vault.core.vault.objective.Objectives;
import iskallia.vault.core.vault.player.Listeners;
import iskallia.vault.core.vault.stat.StatsCollector;

import java.util.UUID;

public class Vault extends DataObject<Vault> {
    public static final FieldKey<UUID> ID = new FieldKey<>("id");
    public static final FieldKey<UUID> OWNER = new FieldKey<>("owner");
    public static final FieldKey<VaultLevel> LEVEL = new FieldKey<>("level");
    public static final FieldKey<Modifiers> MODIFIERS = new FieldKey<>("modifiers");
    public static final FieldKey<Listeners> LISTENERS = new FieldKey<>("listeners");
    public static final FieldKey<Objectives> OBJECTIVES = new FieldKey<>("objectives");
    public static final FieldKey<StatsCollector> STATS = new FieldKey<>("stats");
    public static final FieldKey<WaypointsList> MAP_WAYPOINTS = new FieldKey<>("map_waypoints");
    public static final FieldKey<WorldManager> WORLD = new FieldKey<>("world");

    public Vault() {
        set(ID, UUID.randomUUID());
        set(MODIFIERS, new Modifiers());
        set(LISTENERS, new Listeners());
        set(OBJECTIVES, new Objectives());
        set(STATS, new StatsCollector());
        set(MAP_WAYPOINTS, new WaypointsList());
        set(WORLD, new WorldManager());
    }
}
