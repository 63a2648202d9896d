package hu.sellalix.lotusnetwork.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.lotusnetwork.plaque.block.entity.LotusPlaqueTileEntity;

import iskallia.vault.block.entity.SoulPlaqueTileEntity;
import iskallia.vault.block.render.SoulPlaqueRenderer;
import iskallia.vault.task.renderer.context.RendererContext;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Replaces the text drawn by {@code SoulPlaqueRenderer.render} with the event name when the plaque
 * carries one ({@link LotusPlaqueTileEntity#getEventName()}).
 *
 * The {@code renderText} call is wrapped with a push/scale/pop on the context's matrices, with a
 * font size that scales down with the name length so longer names still fit the plaque.
 */
@Mixin(value = SoulPlaqueRenderer.class, remap = false)
public class SoulPlaqueRenderer_EventTextMixin {

    // Length at which the name exactly fills the plaque at BASE_SCALE (4.8/6 = 0.8). Shorter names render
    // at the same 0.8; longer ones shrink proportionally so the full name still fits.
    private static final int FIT_CHARS = 6;
    /**
     * At or below 6 characters the name renders at 0.8; e.g. 12 characters gives 0.8*6/12 = 0.4.
     */
    private static final float BASE_SCALE = 0.8F;
    /**
     * Below this floor a long name is no longer shrunk and may overflow; 15 characters reaches it
     * (4.8/15 = 0.32).
     */
    private static final float MIN_SCALE = 0.32F;

    @Redirect(
            method = "m_6922_(Liskallia/vault/block/entity/SoulPlaqueTileEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V",
            at = @At(value = "INVOKE",
                    target = "Liskallia/vault/task/renderer/context/RendererContext;renderText(Lnet/minecraft/network/chat/Component;FFZZ)V"),
            remap = false)
    private void lotus$eventText(RendererContext context, Component text, float x, float y,
            boolean centeredX, boolean centeredY, SoulPlaqueTileEntity entity) {
        // Only the extended plaque type has an event name; other plaques keep the original text.
        if (entity instanceof LotusPlaqueTileEntity le) {
            String ev = le.getEventName();
            if (ev != null && !ev.isEmpty()) {
                // scale down linearly for longer event names
                int len = ev.length();
                float scale = BASE_SCALE;
                if (len > FIT_CHARS) {
                    // Keeps len*scale constant at 4.8, so the drawn width stays about that of 6
                    // characters at base scale.
                    scale = (BASE_SCALE * FIT_CHARS) / len;
                }
                if (scale < MIN_SCALE) {
                    scale = MIN_SCALE;
                }
                PoseStack ps = context.getMatrices();
                // Push before scaling so the pop restores the matrices for the rest of the plaque
                // render.
                ps.m_85836_();
                ps.m_85841_(scale, scale, 1F);
                // The position is divided by the scale so that, after scaling, the text lands at
                // the same on-screen point.
                context.renderText(new TextComponent(ev), x / scale, y / scale, centeredX, centeredY);
                ps.m_85849_();
                // Returning here skips the original text, so the plaque shows only the event name.
                return;
            }
        }
        context.renderText(text, x, y, centeredX, centeredY);
    }
}
