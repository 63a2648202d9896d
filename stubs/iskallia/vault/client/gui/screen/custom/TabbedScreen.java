// Stand-in for Vault Hunters: a screen with tabs of option rows; adding rows and drawing do nothing. Not the real code.
package iskallia.vault.client.gui.screen.custom;

import iskallia.vault.client.gui.screen.custom.component.UIComponent;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class TabbedScreen extends Screen {
    protected final Screen lastScreen;
    protected final int panelWidth;
    protected final int panelHeight;

    protected TabbedScreen(Component title, Screen lastScreen, int panelWidth, int panelHeight) {
        super(title);
        this.lastScreen = lastScreen;
        this.panelWidth = panelWidth;
        this.panelHeight = panelHeight;
    }

    protected void addComponent(UIComponent component) {}
}
