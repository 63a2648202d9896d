// Stand-in for Vault Hunters: texture atlas ids. Not the real code.
package iskallia.vault.init;

import iskallia.vault.VaultMod;

import net.minecraft.resources.ResourceLocation;

public class ModTextureAtlases {
    public static final ResourceLocation VAULT_MAP = VaultMod.id("textures/atlas/vault_map.png");
}
