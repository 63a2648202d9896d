// Stand-in for GeckoLib 3: an animated model: the members the seek-time mixin replaces or reads. Not the real code.
package software.bernie.geckolib3.model;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.AnimationProcessor;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();
    public double seekTime;
    public double lastGameTickTime;
    public boolean shouldCrashOnMissing = false;

    /** Ticks the processor with the animation data's tick (the mixin replaces this body). */
    public void setCustomAnimations(T animatable, int instanceId, AnimationEvent animationEvent) {
        // GeckoLib computes seekTime and passes its parser; this stub doesn't.
        processor.tickAnimation(animatable, instanceId, seekTime, animationEvent, null, shouldCrashOnMissing);
    }

    public void codeAnimations(T entity, Integer uniqueID, AnimationEvent<?> customPredicate) {}

    public AnimationProcessor<T> getAnimationProcessor() { return processor; }
}
