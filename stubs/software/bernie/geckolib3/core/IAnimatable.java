// Stand-in for GeckoLib 3: something animated, with its animation factory. Not the real code.
package software.bernie.geckolib3.core;

import software.bernie.geckolib3.core.manager.AnimationFactory;

public interface IAnimatable {
    AnimationFactory getFactory();
}
