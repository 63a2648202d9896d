// Stand-in for Vault Hunters: CrystalData, TODO. Not the real code.
package iskallia.vault.item.crystal;

public class CrystalData {
}
