// Stand-in for Vault Hunters: draws GUI sprites; does nothing here. Not the real code.
package iskallia.vault.client.gui.framework.render.spi;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

public interface IElementRenderer {
    default void render(TextureAtlasRegion region, PoseStack poseStack, ISpatial spatial) {
    }
}
