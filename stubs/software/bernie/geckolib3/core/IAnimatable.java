// Stand-in for GeckoLib 3: IAnimatable, TODO. Not the real code.
package software.bernie.geckolib3.core;

public class IAnimatable {
}
