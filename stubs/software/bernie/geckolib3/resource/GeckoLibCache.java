// Stand-in for GeckoLib 3: GeckoLibCache, TODO. Not the real code.
package software.bernie.geckolib3.resource;

public class GeckoLibCache {
}
