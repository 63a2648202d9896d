// Stand-in for Vault Hunters: DiscoveredRoomStat, TODO. Not the real code.
package iskallia.vault.core.vault.stat;

public class DiscoveredRoomStat {
}
