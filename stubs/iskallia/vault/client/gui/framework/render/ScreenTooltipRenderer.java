// Stand-in for Vault Hunters: ScreenTooltipRenderer, TODO. Not the real code.
package iskallia.vault.client.gui.framework.render;

public class ScreenTooltipRenderer {
}
