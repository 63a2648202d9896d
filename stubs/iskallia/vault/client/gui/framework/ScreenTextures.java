// Stand-in for Vault Hunters: ScreenTextures, TODO. Not the real code.
package iskallia.vault.client.gui.framework;

public class ScreenTextures {
}
