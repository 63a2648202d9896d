package hu.sellalix.lotusnetwork.statue.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

import hu.sellalix.lotusnetwork.statue.block.StatueCauldronBlock;
import hu.sellalix.lotusnetwork.statue.block.entity.StatueCauldronBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Statue cauldron renderer: while the cauldron holds water (LEVEL 3) the water surface is drawn, tinted from red
 * at no points to green at RequiredAmount, as the cauldron item's "Filled" tooltip line is coloured.
 */
public class StatueCauldronRenderer implements BlockEntityRenderer<StatueCauldronBlockEntity> {
    private static final ResourceLocation WATER = new ResourceLocation("minecraft", "textures/block/water_still.png");

    public StatueCauldronRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(StatueCauldronBlockEntity cauldron, float partialTick, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        // Any level other than 3 draws nothing, not even a lower surface.
        if (cauldron.m_58900_().m_61143_(StatueCauldronBlock.LEVEL) != 3) return;
        int required = cauldron.getRequiredAmount();
        // A required amount of zero or less shows red instead of dividing by zero. Counts above it
        // are clamped to full green. Example: 4 of 10 gives 0.4, so red 153 and green 102.
        float filled = required > 0 ? Math.min(1f, (float) cauldron.getStatueCount() / required) : 0f;
        int red = (int) (255f * (1f - filled));
        int green = (int) (255f * filled);

        VertexConsumer buffer = buffers.m_6299_(RenderType.m_110473_(WATER));
        Matrix4f matrix = pose.m_85850_().m_85861_();
        Matrix3f normal = pose.m_85850_().m_85864_();
        // One quad inside the rim at the height of a full cauldron, corners counter-clockwise seen from above; the
        // texture is a strip of 32 animation frames, of which the first is shown.
        for (int i = 0; i < 4; i++) {
            float u = i < 2 ? 0f : 1f;
            float v = i == 1 || i == 2 ? 1f : 0f;
            // The quad spans 0.125 to 0.875 on x and z, 2 pixels in from each side, at y 15/16.
            // Dividing v by 32 keeps the texture inside the first frame.
            buffer.m_85982_(matrix, 0.125f + 0.75f * u, 0.9375f, 0.125f + 0.75f * v).m_6122_(red, green, 0, 255)
                    .m_7421_(u, v / 32f).m_86008_(overlay).m_85969_(light).m_85977_(normal, 0f, 1f, 0f).m_5752_();
        }
    }
}
