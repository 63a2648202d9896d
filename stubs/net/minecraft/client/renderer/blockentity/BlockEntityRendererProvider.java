// Stand-in for Minecraft 1.18.2: builds a block entity renderer from a context. Not the real code.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    /** create */
    BlockEntityRenderer<T> m_173570_(Context context);

    class Context {
        /** bakeLayer: an empty part for any layer */
        public ModelPart m_173582_(ModelLayerLocation layer) { return new ModelPart(); }
    }
}
