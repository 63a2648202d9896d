// Stand-in for Vault Hunters: ClassicCircleCrystalLayout, TODO. Not the real code.
package iskallia.vault.item.crystal.layout;

public class ClassicCircleCrystalLayout {
}
