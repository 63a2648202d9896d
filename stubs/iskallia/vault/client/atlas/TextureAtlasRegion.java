// Stand-in for Vault Hunters: TextureAtlasRegion, TODO. Not the real code.
package iskallia.vault.client.atlas;

public class TextureAtlasRegion {
}
