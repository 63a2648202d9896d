// Stand-in for Vault Hunters: Listeners, TODO. Not the real code.
package iskallia.vault.core.vault.player;

public class Listeners {
}
