// Stand-in for GeckoLib 3: the animation data per instance id of an animatable. Not the real code.
package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.Map;

public class AnimationFactory {
    private final Map<Integer, AnimationData> data = new HashMap<>();

    public AnimationData getOrCreateAnimationData(int uniqueId) {
        // Registers no controllers, unlike GeckoLib's factory.
        return data.computeIfAbsent(uniqueId, id -> new AnimationData());
    }
}
