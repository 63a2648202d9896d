// Stand-in for Vault Hunters: a map discovery stat (no data here). Not the real code.
package iskallia.vault.core.vault.stat;

public class DiscoveredRoomStat {
}
