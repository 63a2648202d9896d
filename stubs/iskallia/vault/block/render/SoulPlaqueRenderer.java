// Stand-in for Vault Hunters: SoulPlaqueRenderer, TODO. Not the real code.
package iskallia.vault.block.render;

public class SoulPlaqueRenderer {
}
