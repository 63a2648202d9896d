// Stand-in for Vault Hunters: GreedQuestEntry, TODO. Not the real code.
package iskallia.vault.config.greed;

public class GreedQuestEntry {
}
