// Stand-in for Vault Hunters: the accessibility options screen; its generic tab is built on construction. Not the real code.
package iskallia.vault.client.gui.screen.accessibility;

import iskallia.vault.client.gui.screen.custom.TabbedScreen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;

public class VaultAccessibilityScreen extends TabbedScreen {
    public VaultAccessibilityScreen(Screen lastScreen) {
        super(new TextComponent("Accessibility"), lastScreen, 300, 220);
        buildGenericTab();
    }

    /** Vault Hunters' own rows are not stood in. */
    protected void buildGenericTab() {
    }
}
