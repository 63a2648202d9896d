// Stand-in for Vault Hunters: LabelTextStyle, TODO. Not the real code.
package iskallia.vault.client.gui.framework.text;

public class LabelTextStyle {
}
