// Stand-in for Vault Hunters: a pannable, zoomable region of the skill tree screen. Not the real code.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.spi;

import java.awt.Rectangle;

import net.minecraft.world.phys.Vec2;

public abstract class AbstractPanRegion {
    protected float viewportScale = 1.0F;
    protected Vec2 viewportTranslation = new Vec2(0.0F, 0.0F);
    private final Rectangle bounds;

    protected AbstractPanRegion(Rectangle bounds) { this.bounds = bounds; }

    public Rectangle getBounds() { return bounds; }
}
