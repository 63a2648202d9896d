// Stand-in for GeckoLib 3: AnimationProcessor, TODO. Not the real code.
package software.bernie.geckolib3.core.processor;

public class AnimationProcessor {
}
