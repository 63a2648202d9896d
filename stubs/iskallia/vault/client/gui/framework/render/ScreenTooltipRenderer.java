// Stand-in for Vault Hunters: a screen's tooltip renderer; draws nothing. Not the real code.
package iskallia.vault.client.gui.framework.render;

import iskallia.vault.client.gui.framework.screen.AbstractElementScreen;

public class ScreenTooltipRenderer {
    private final AbstractElementScreen screen;

    private ScreenTooltipRenderer(AbstractElementScreen screen) { this.screen = screen; }

    public static ScreenTooltipRenderer create(AbstractElementScreen screen) { return new ScreenTooltipRenderer(screen); }
}
