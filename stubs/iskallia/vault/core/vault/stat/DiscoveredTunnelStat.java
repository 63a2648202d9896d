// Stand-in for Vault Hunters: DiscoveredTunnelStat, TODO. Not the real code.
package iskallia.vault.core.vault.stat;

public class DiscoveredTunnelStat {
}
