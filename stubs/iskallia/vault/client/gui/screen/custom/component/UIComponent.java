// Stand-in for Vault Hunters: one row of an options tab. Not the real code.
package iskallia.vault.client.gui.screen.custom.component;

public abstract class UIComponent {
}
