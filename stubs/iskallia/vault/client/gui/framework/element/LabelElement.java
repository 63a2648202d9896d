// Stand-in for Vault Hunters: LabelElement, TODO. Not the real code.
package iskallia.vault.client.gui.framework.element;

public class LabelElement {
}
