/*
 * Skips the whole client-side Nova particle burst when the particle reduction config sets
 * disableNovaEffects. Otherwise spawning runs unchanged.
 */
package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.config.ParticleReductionConfig;

import iskallia.vault.network.message.NovaParticleMessage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancels the client-side Nova particle burst when {@code disableNovaEffects}
 * is set in {@link ParticleReductionConfig}.
 */
@Mixin(value = NovaParticleMessage.class, remap = false)
public class NovaParticleMessage_DisableExplosionMixin {

    /**
     * Cancelling at the head stops the whole method, so none of its particles spawn.
     */
    @Inject(method = "spawnParticles", at = @At("HEAD"), cancellable = true, remap = false)
    private static void vh$disableNovaExplosion(CallbackInfo ci) {
        ParticleReductionConfig cfg = ParticleReductionConfig.get();
        // A null config counts as not disabled, so particles still spawn.
        if (cfg != null && cfg.disableNovaEffects) {
            ci.cancel();
        }
    }
}
