package hu.sellalix.lotusnetwork.statue.client;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.lotusnetwork.statue.block.entity.LootStatueBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/** Loot statue renderer: the block model carries the look, nothing extra is drawn. */
public class LootStatueBlockRenderer implements BlockEntityRenderer<LootStatueBlockEntity> {

    public LootStatueBlockRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(LootStatueBlockEntity statue, float partialTick, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
    }
}
