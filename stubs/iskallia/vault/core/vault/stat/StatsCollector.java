// Stand-in for Vault Hunters: StatsCollector, TODO. Not the real code.
package iskallia.vault.core.vault.stat;

public class StatsCollector {
}
