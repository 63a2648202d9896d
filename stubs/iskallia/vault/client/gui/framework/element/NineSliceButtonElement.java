// Stand-in for Vault Hunters: NineSliceButtonElement, TODO. Not the real code.
package iskallia.vault.client.gui.framework.element;

public class NineSliceButtonElement<T> {
}
