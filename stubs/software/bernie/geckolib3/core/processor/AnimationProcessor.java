// Stand-in for GeckoLib 3: ticks an animatable's bones; here it only records the last tick. Not the real code.
package software.bernie.geckolib3.core.processor;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.molang.MolangParser;

public class AnimationProcessor<T extends IAnimatable> {
    /** The model's bones; empty here unless a test adds some. */
    public final List<Object> modelRendererList = new ArrayList<>();
    public double lastTick = -1;

    public void preAnimationSetup(IAnimatable animatable, double seekTime) {}

    public List<Object> getModelRendererList() { return modelRendererList; }

    public void tickAnimation(IAnimatable entity, Integer uniqueId, double seekTime, AnimationEvent event,
                              MolangParser parser, boolean crashWhenCantFindBone) {
        // Only records seekTime; GeckoLib animates the bones here.
        lastTick = seekTime;
    }
}
