// Stand-in for Vault Hunters: CrystalWorkbenchScreen, TODO. Not the real code.
package iskallia.vault.client.gui.screen.block;

public class CrystalWorkbenchScreen {
}
