package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.config.ParticleReductionConfig;

import iskallia.vault.block.render.TotemGlowRenderer;
import iskallia.vault.block.render.TotemManaRegenRenderer;
import iskallia.vault.block.render.TotemMobDamageRenderer;
import iskallia.vault.block.render.TotemRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Disables the Vault Totem render effects when {@code disableTotemEffects} is on, by cancelling the
 * render method of each totem renderer before it draws anything.
 */
@Mixin(value = {
        TotemRenderer.class,
        TotemGlowRenderer.class,
        TotemMobDamageRenderer.class,
        TotemManaRegenRenderer.class },
        remap = false)
public class TotemRenderers_DisableEffectsMixin {

    @Inject(method = "m_6922_", at = @At("HEAD"), cancellable = true, remap = false)
    private void vh$disableTotemRenderEffects(CallbackInfo ci) {
        // A null config leaves totems rendering normally.
        ParticleReductionConfig cfg = ParticleReductionConfig.get();
        if (cfg != null && cfg.disableTotemEffects) {
            ci.cancel();
        }
    }
}
