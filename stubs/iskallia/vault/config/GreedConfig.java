// Stand-in for Vault Hunters: the greed config (reputation needed per greed tier: 500 for every tier here). Not the real code.
package iskallia.vault.config;

public class GreedConfig {
    public int getReputationThreshold(int tier) { return 500; }
}
