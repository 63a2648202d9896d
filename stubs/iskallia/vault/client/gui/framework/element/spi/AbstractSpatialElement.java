// Stand-in for Vault Hunters: a GUI element with a place, laid out relative to a parent position; drawing does nothing. Not the real code.
package iskallia.vault.client.gui.framework.element.spi;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

public abstract class AbstractSpatialElement<E extends AbstractSpatialElement<E>> implements ISpatial {
    private final ISpatial spatial;
    private ISpatial origin = Spatials.positionXY(0, 0);

    protected AbstractSpatialElement(ISpatial spatial) { this.spatial = spatial; }

    /** Places the element relative to the given origin. */
    @SuppressWarnings("unchecked")
    public E layout(ISpatial origin) {
        this.origin = origin;
        return (E) this;
    }

    public int x() { return origin.x() + spatial.x(); }

    public int y() { return origin.y() + spatial.y(); }

    public int z() { return origin.z() + spatial.z(); }

    public int width() { return spatial.width(); }

    public int height() { return spatial.height(); }

    public void render(IElementRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }
}
