// Stand-in for Vault Hunters: GreedQuestSlot, TODO. Not the real code.
package iskallia.vault.greed;

public class GreedQuestSlot {
}
