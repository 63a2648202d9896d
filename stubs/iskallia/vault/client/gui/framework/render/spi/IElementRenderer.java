// Stand-in for Vault Hunters: IElementRenderer, TODO. Not the real code.
package iskallia.vault.client.gui.framework.render.spi;

public class IElementRenderer {
}
