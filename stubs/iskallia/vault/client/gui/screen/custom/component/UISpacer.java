// Stand-in for Vault Hunters: UISpacer, TODO. Not the real code.
package iskallia.vault.client.gui.screen.custom.component;

public class UISpacer {
}
