// Stand-in for Vault Hunters: ModTextureAtlases, TODO. Not the real code.
package iskallia.vault.init;

public class ModTextureAtlases {
}
