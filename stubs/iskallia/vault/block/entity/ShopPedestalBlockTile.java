// Stand-in for Vault Hunters: ShopPedestalBlockTile, TODO. Not the real code.
package iskallia.vault.block.entity;

public class ShopPedestalBlockTile {
}
