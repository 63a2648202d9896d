// Stand-in for Vault Hunters: where a HUD module sits (screen anchor sides and an offset). Not the real code.
package iskallia.vault.client.render;

import iskallia.vault.util.Alignment;

public class HudPosition {
    private final ScreenAnchor screenAnchor;
    private final float offsetX;
    private final float offsetY;

    private HudPosition(ScreenAnchor screenAnchor, float offsetX, float offsetY) {
        this.screenAnchor = screenAnchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public static HudPosition of(Alignment.Horizontal horizontal, Alignment.Vertical vertical, float offsetX, float offsetY) {
        return new HudPosition(new ScreenAnchor(horizontal, vertical), offsetX, offsetY);
    }

    public ScreenAnchor getScreenAnchor() { return screenAnchor; }

    public float getOffsetX() { return offsetX; }

    public float getOffsetY() { return offsetY; }

    public record ScreenAnchor(Alignment.Horizontal getHorizontal, Alignment.Vertical getVertical) {
    }
}
