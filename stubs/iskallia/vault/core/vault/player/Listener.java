// Stand-in for Vault Hunters: Listener, TODO. Not the real code.
package iskallia.vault.core.vault.player;

public class Listener {
}
