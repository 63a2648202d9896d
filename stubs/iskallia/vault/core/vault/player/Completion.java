// Stand-in for Vault Hunters: Completion, TODO. Not the real code.
package iskallia.vault.core.vault.player;

public class Completion {
}
