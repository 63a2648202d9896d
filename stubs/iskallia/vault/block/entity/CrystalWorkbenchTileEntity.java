// Stand-in for Vault Hunters: CrystalWorkbenchTileEntity, TODO. Not the real code.
package iskallia.vault.block.entity;

public class CrystalWorkbenchTileEntity {
}
