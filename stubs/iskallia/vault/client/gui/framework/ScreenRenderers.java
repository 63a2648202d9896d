// Stand-in for Vault Hunters: the GUI element renderers; the immediate one draws nothing. Not the real code.
package iskallia.vault.client.gui.framework;

import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;

public class ScreenRenderers {
    private static final IElementRenderer IMMEDIATE = new IElementRenderer() {};

    public static IElementRenderer getImmediate() { return IMMEDIATE; }
}
