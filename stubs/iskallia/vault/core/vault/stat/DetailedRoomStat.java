// Stand-in for Vault Hunters: DetailedRoomStat, TODO. Not the real code.
package iskallia.vault.core.vault.stat;

public class DetailedRoomStat {
}
