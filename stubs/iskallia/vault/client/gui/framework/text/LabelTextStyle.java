// Stand-in for Vault Hunters: how a label's text is laid out (kept as data). Not the real code.
package iskallia.vault.client.gui.framework.text;

public class LabelTextStyle {
    public static LabelTextStyle defaultStyle() { return new LabelTextStyle(); }
}
