// Stand-in for Vault Hunters: TemporalShardConfig, TODO. Not the real code.
package iskallia.vault.config;

public class TemporalShardConfig {
}
