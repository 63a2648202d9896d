// Stand-in for Vault Hunters: StatLabelElementBuilder, TODO. Not the real code.
package iskallia.vault.client.gui.screen.player.element;

public class StatLabelElementBuilder<T> {
}
