// Stand-in for Vault Hunters: draws a soul plaque's owner name (through the inert RendererContext). Not the real code.
package iskallia.vault.block.render;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.block.entity.SoulPlaqueTileEntity;
import iskallia.vault.task.renderer.context.RendererContext;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.network.chat.TextComponent;

public class SoulPlaqueRenderer implements BlockEntityRenderer<SoulPlaqueTileEntity> {
    public SoulPlaqueRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(SoulPlaqueTileEntity entity, float partialTick, PoseStack pose, MultiBufferSource buffers,
                        int light, int overlay) {
        new RendererContext(pose).renderText(new TextComponent(entity.getSkin().getLatestNickname()), 0F, 0F, true, true);
    }
}
