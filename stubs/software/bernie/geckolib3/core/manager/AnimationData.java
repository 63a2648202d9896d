// Stand-in for GeckoLib 3: one instance's animation state (its tick). Not the real code.
package software.bernie.geckolib3.core.manager;

public class AnimationData {
    public double tick;
    public boolean shouldPlayWhilePaused = false;
}
