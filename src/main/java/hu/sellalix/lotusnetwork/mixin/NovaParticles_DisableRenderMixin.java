package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.config.ParticleReductionConfig;

import iskallia.vault.client.particles.NovaDotParticle;
import iskallia.vault.client.particles.NovaExplosionCloudParticle;
import iskallia.vault.client.particles.NovaExplosionParticle;
import iskallia.vault.client.particles.NovaExplosionWaveParticle;
import iskallia.vault.client.particles.NovaSpeedParticle;

import net.minecraft.client.particle.ParticleRenderType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hides every Nova particle (frost / poison / speed burst) when {@code disableNovaEffects} is on.
 *
 * The particles are still spawned; only their render type is switched to the no-render type, so
 * the spawn code stays untouched and just the draw is suppressed on the client. The injection is
 * declared on each concrete nova particle class.
 */
@Mixin(value = {NovaExplosionParticle.class, NovaExplosionWaveParticle.class,
        NovaExplosionCloudParticle.class, NovaDotParticle.class, NovaSpeedParticle.class},
        remap = false)
public class NovaParticles_DisableRenderMixin {

    @Inject(method = "m_7556_", at = @At("HEAD"), cancellable = true, remap = false)
    private void vh$disableNovaRender(CallbackInfoReturnable<ParticleRenderType> cir) {
        // A null config means settings are not loaded yet, and then particles render normally.
        ParticleReductionConfig cfg = ParticleReductionConfig.get();
        if (cfg != null && cfg.disableNovaEffects) {
            // Setting a return value at HEAD skips the original getter entirely, so the particle
            // ticks but draws nothing.
            cir.setReturnValue(ParticleRenderType.f_107434_);
        }
    }
}
