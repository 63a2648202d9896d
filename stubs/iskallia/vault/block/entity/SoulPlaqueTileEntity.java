// Stand-in for Vault Hunters: SoulPlaqueTileEntity, TODO. Not the real code.
package iskallia.vault.block.entity;

public class SoulPlaqueTileEntity {
}
