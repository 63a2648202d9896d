// Stand-in for Vault Hunters: UIToggle, TODO. Not the real code.
package iskallia.vault.client.gui.screen.custom.component;

public class UIToggle {
}
