// Stand-in for Vault Hunters: how a player's vault run ended. Not the real code.
package iskallia.vault.core.vault.player;

public enum Completion {
    COMPLETED, BAILED, FAILED
}
