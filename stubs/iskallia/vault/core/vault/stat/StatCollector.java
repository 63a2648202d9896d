// Stand-in for Vault Hunters: one player's vault stats: reward list, completion, discovered rooms. Not the real code.
package iskallia.vault.core.vault.stat;

import iskallia.vault.core.data.DataObject;
import iskallia.vault.core.data.compound.ItemStackList;
import iskallia.vault.core.data.key.FieldKey;
import iskallia.vault.core.vault.player.Completion;

public class StatCollector extends DataObject<StatCollector> {
    public static final FieldKey<ItemStackList> REWARD = new FieldKey<>("reward");
    public static final FieldKey<Completion> COMPLETION = new FieldKey<>("completion");
    public static final FieldKey<DiscoveredRoomStat> ROOMS_DISCOVERED = new FieldKey<>("rooms_discovered");
    public static final FieldKey<DiscoveredTunnelStat> DISCOVERED_TUNNELS = new FieldKey<>("discovered_tunnels");
    public static final FieldKey<DetailedRoomStat> DETAILED_ROOMS = new FieldKey<>("detailed_rooms");

    public StatCollector() { set(REWARD, new ItemStackList()); }

    public Completion getCompletion() { return get(COMPLETION); }

    public DetailedRoomStat getDetailedRoomsDiscovered() { return get(DETAILED_ROOMS); }
}
