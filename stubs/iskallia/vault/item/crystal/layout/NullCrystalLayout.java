// Stand-in for Vault Hunters: NullCrystalLayout, TODO. Not the real code.
package iskallia.vault.item.crystal.layout;

public class NullCrystalLayout {
}
