// Stand-in for Vault Hunters: CardEssenceExtractorScreen, TODO. Not the real code.
package iskallia.vault.client.gui.screen.block;

public class CardEssenceExtractorScreen {
}
