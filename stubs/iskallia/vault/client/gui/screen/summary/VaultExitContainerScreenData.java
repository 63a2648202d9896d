// Stand-in for Vault Hunters: VaultExitContainerScreenData, TODO. Not the real code.
package iskallia.vault.client.gui.screen.summary;

public class VaultExitContainerScreenData {
}
