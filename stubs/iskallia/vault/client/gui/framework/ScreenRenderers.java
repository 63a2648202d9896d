// Stand-in for Vault Hunters: ScreenRenderers, TODO. Not the real code.
package iskallia.vault.client.gui.framework;

public class ScreenRenderers {
}
