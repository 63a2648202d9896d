// Stand-in for Vault Hunters: SoulPlaqueBlockItem, TODO. Not the real code.
package iskallia.vault.block.item;

public class SoulPlaqueBlockItem {
}
