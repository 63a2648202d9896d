// Stand-in for Vault Hunters: NineSliceElement, TODO. Not the real code.
package iskallia.vault.client.gui.framework.element;

public class NineSliceElement {
}
