// Stand-in for Vault Hunters: TemporalShardItem, TODO. Not the real code.
package iskallia.vault.item.gear;

public class TemporalShardItem {
}
