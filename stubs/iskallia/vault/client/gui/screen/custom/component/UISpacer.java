// Stand-in for Vault Hunters: an empty gap between options rows. Not the real code.
package iskallia.vault.client.gui.screen.custom.component;

public class UISpacer extends UIComponent {
    private final int height;

    private UISpacer(int height) { this.height = height; }

    public static UISpacer small() { return new UISpacer(4); }

    public int getHeight() { return height; }
}
