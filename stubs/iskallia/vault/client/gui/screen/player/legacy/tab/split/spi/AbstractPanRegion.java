// Stand-in for Vault Hunters: AbstractPanRegion, TODO. Not the real code.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.spi;

public class AbstractPanRegion {
}
