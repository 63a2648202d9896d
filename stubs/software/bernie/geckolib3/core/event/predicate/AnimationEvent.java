// Stand-in for GeckoLib 3: the event an animation predicate reads. Not the real code.
package software.bernie.geckolib3.core.event.predicate;

import java.util.List;

import software.bernie.geckolib3.core.IAnimatable;

public class AnimationEvent<T extends IAnimatable> {
    public double animationTick;

    /**
     * This stub drops every argument; GeckoLib keeps them.
     */
    public AnimationEvent(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving,
                          List<Object> extraData) {
    }
}
