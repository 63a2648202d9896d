// Stand-in for Vault Hunters: a text row (a section title) in an options tab. Not the real code.
package iskallia.vault.client.gui.screen.custom.component;

public class UILabel extends UIComponent {
    private final String text;

    private UILabel(String text) { this.text = text; }

    public static UILabel section(String text) { return new UILabel(text); }

    public String getText() { return text; }
}
