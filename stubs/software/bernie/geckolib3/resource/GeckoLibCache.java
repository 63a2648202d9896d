// Stand-in for GeckoLib 3: the shared cache, holding the Molang parser. Not the real code.
package software.bernie.geckolib3.resource;

import software.bernie.geckolib3.molang.MolangParser;

public class GeckoLibCache {
    private static final GeckoLibCache INSTANCE = new GeckoLibCache();

    public final MolangParser parser = new MolangParser();

    public static GeckoLibCache getInstance() { return INSTANCE; }
}
