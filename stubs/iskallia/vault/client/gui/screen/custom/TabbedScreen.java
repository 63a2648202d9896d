// Stand-in for Vault Hunters: a screen with tabs of option rows; rows are kept in a list, drawing does nothing. Not the real code.
package iskallia.vault.client.gui.screen.custom;

import iskallia.vault.client.gui.screen.custom.component.UIComponent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class TabbedScreen extends Screen {
    protected final Screen lastScreen;
    protected final int panelWidth;
    protected final int panelHeight;
    private final List<UIComponent> components = new ArrayList<>();

    protected TabbedScreen(Component title, Screen lastScreen, int panelWidth, int panelHeight) {
        super(title);
        this.lastScreen = lastScreen;
        this.panelWidth = panelWidth;
        this.panelHeight = panelHeight;
    }

    protected void addComponent(UIComponent component) { components.add(component); }

    public List<UIComponent> getComponents() { return components; }
}
