// Stand-in for Vault Hunters: AbstractElementScreen, TODO. Not the real code.
package iskallia.vault.client.gui.framework.screen;

public class AbstractElementScreen {
}
