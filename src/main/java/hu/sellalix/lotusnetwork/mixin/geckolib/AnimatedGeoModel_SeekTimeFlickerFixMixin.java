package hu.sellalix.lotusnetwork.mixin.geckolib;

import hu.sellalix.lotusnetwork.util.IPerEntitySeek;

import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.resource.GeckoLibCache;

/**
 * Fixes per-entity animation flicker by giving every entity its own animation clock.
 * <p>
 * Each entity's seek is integrated locally on the client from real elapsed time
 * ({@code System.nanoTime()}, converted to ticks) and stored in its {@link IPerEntitySeek}.
 * {@code setCustomAnimations} is replaced: the model's {@code seekTime}, the animation data's
 * {@code tick} and the event's {@code animationTick} are all set to that seek, and the animation
 * processor is ticked with it directly. Time does not advance while the game is paused, unless the
 * animation data is set to play while paused.
 */
@Mixin(value = AnimatedGeoModel.class, remap = false)
public abstract class AnimatedGeoModel_SeekTimeFlickerFixMixin {

    /**
     * Gap (in ticks) larger than this is treated as a stall, not a real elapsed span - seek does not
     * advance.
     */
    private static final double LOTUS_MAX_DELTA_TICKS = 100.0D;

    /**
     * Runs at the head and always cancels, so GeckoLib's own setCustomAnimations body never runs;
     * everything it did must happen here.
     */
    @Inject(method = "setCustomAnimations(Lsoftware/bernie/geckolib3/core/IAnimatable;ILsoftware/bernie/geckolib3/core/event/predicate/AnimationEvent;)V", at = @At("HEAD"), cancellable = true, remap = false)
    private void lotus$perEntitySeek(IAnimatable animatable, int instanceId, AnimationEvent event, CallbackInfo ci) {
        AnimatedGeoModel self = (AnimatedGeoModel) (Object) this;

        // The animation data is created on first use, so every entity gets its own seek state from
        // its first frame.
        AnimationData manager = animatable.getFactory().getOrCreateAnimationData(instanceId);
        IPerEntitySeek pe = (IPerEntitySeek) manager;

        // Milliseconds -> ticks (50 ms per tick).
        double realNow = (System.nanoTime() / 1_000_000L) / 50.0D;
        Minecraft mc = Minecraft.m_91087_();
        // A null Minecraft instance counts as not paused, so time keeps advancing.
        boolean paused = mc != null && mc.m_91104_() && !manager.shouldPlayWhilePaused;

        // Integrate this entity's OWN clock entirely locally (no shared global read),
        // per-frame, from the real time elapsed since its last update.
        if (!pe.lotus$isInit()) {
            // First frame only records the reference time; seek stays 0, so a new entity starts
            // its animations from the beginning.
            pe.lotus$setInit(true);
            pe.lotus$setLastReal(realNow);
        } else if (!paused) {
            double delta = realNow - pe.lotus$getLastReal();
            // With 50 ms per tick, 100 ticks is 5 seconds; a longer gap, such as an entity out of
            // view, adds nothing instead of jumping ahead.
            if (delta < 0.0D || delta > LOTUS_MAX_DELTA_TICKS) {
                delta = 0.0D; // large/negative gap => stall/time travel
            }
            // Example: last update 1000.0 ticks, now 1000.4, so the seek grows by 0.4 ticks this
            // frame.
            pe.lotus$setSeek(pe.lotus$getSeek() + delta);
            pe.lotus$setLastReal(realNow);
        } else {
            // Paused: don't advance seek, but move the delta reference (otherwise the first tick
            // after unpausing would retroactively credit the whole paused span).
            pe.lotus$setLastReal(realNow);
        }

        // Read after the update, so the values below use this frame's seek.
        double seek = pe.lotus$getSeek();

        // Drive the seekTime field consulted by the keyframe parser with our locally-integrated seek,
        // and record the current real time as the last game tick time.
        self.seekTime = seek;
        // Real-time ticks, not game ticks, so anything else reading this field sees the same clock
        // as the seek.
        self.lastGameTickTime = realNow;
        manager.tick = seek; // keep the animation data's tick coherent with the seek

        // Build the AnimationEvent locally when none was passed.
        AnimationEvent predicate = event != null
                ? event
                : new AnimationEvent(animatable, 0.0F, 0.0F, 0.0F, false, Collections.emptyList());
        // The passed-in event is changed in place, so the caller sees the local seek too.
        predicate.animationTick = seek;

        if (animatable instanceof LivingEntity) {
            // This receives the original event, which may be null, not the locally built one.
            self.codeAnimations(animatable, instanceId, event);
        }

        // Animation setup and tick with the integrated seek, in place of GeckoLib's own
        // setCustomAnimations body.
        AnimationProcessor processor = self.getAnimationProcessor();
        processor.preAnimationSetup(animatable, seek);
        // With no model bones there is nothing to animate, so the tick is skipped; the pre-setup
        // still runs.
        if (!processor.getModelRendererList().isEmpty()) {
            processor.tickAnimation(animatable, instanceId, seek, predicate, GeckoLibCache.getInstance().parser,
                    self.shouldCrashOnMissing);
        }

        // Must stay last; without it GeckoLib would run its own tick afterwards and overwrite the
        // seek.
        ci.cancel();
    }
}
