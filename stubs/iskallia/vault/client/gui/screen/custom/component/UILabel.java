// Stand-in for Vault Hunters: UILabel, TODO. Not the real code.
package iskallia.vault.client.gui.screen.custom.component;

public class UILabel {
}
