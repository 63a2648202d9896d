// Stand-in for Vault Hunters: a GUI panel drawn from a nine-slice sprite. Not the real code.
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

public class NineSliceElement<E extends NineSliceElement<E>> extends AbstractSpatialElement<E> {
    public NineSliceElement(ISpatial spatial, TextureAtlasRegion texture) {
        super(spatial);
    }
}
