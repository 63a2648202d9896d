// Stand-in for Vault Hunters: SoulPlaqueBlock, TODO. Not the real code.
package iskallia.vault.block;

public class SoulPlaqueBlock {
}
