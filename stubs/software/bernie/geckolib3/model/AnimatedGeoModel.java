// Stand-in for GeckoLib 3: AnimatedGeoModel, TODO. Not the real code.
package software.bernie.geckolib3.model;

public class AnimatedGeoModel {
}
