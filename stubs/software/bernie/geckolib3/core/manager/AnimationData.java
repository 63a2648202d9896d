// Stand-in for GeckoLib 3: AnimationData, TODO. Not the real code.
package software.bernie.geckolib3.core.manager;

public class AnimationData {
}
