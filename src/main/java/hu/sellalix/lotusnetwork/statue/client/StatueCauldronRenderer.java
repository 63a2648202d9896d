package hu.sellalix.lotusnetwork.statue.client;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.lotusnetwork.statue.block.entity.StatueCauldronBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/** Statue cauldron renderer: the block model carries the look, nothing extra is drawn. */
public class StatueCauldronRenderer implements BlockEntityRenderer<StatueCauldronBlockEntity> {

    public StatueCauldronRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(StatueCauldronBlockEntity cauldron, float partialTick, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
    }
}
