// Stand-in for Vault Hunters: an empty gap between options rows. Not the real code.
package iskallia.vault.client.gui.screen.custom.component;

public class UISpacer extends UIComponent {
    private UISpacer() {}

    public static UISpacer small() { return new UISpacer(); }
}
