// Stand-in for GeckoLib 3: AnimationEvent, TODO. Not the real code.
package software.bernie.geckolib3.core.event.predicate;

public class AnimationEvent {
}
