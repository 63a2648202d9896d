// Stand-in for Vault Hunters: the mod id and its resource ids. Not the real code.
package iskallia.vault;

import net.minecraft.resources.ResourceLocation;

public class VaultMod {
    public static final String MOD_ID = "the_vault";

    public static ResourceLocation id(String path) { return new ResourceLocation(MOD_ID, path); }
}
