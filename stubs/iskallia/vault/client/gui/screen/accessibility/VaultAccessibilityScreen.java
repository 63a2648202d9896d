// Stand-in for Vault Hunters: VaultAccessibilityScreen, TODO. Not the real code.
package iskallia.vault.client.gui.screen.accessibility;

public class VaultAccessibilityScreen {
}
