// Stand-in for Vault Hunters: VaultMapOverlay, TODO. Not the real code.
package iskallia.vault.client.gui.overlay;

public class VaultMapOverlay {
}
