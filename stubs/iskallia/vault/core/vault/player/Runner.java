// Stand-in for Vault Hunters: Runner, TODO. Not the real code.
package iskallia.vault.core.vault.player;

public class Runner {
}
