// Stand-in for Vault Hunters: TabbedScreen, TODO. Not the real code.
package iskallia.vault.client.gui.screen.custom;

public class TabbedScreen {
}
