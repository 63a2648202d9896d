// Stand-in for Vault Hunters: ClassicPolygonCrystalLayout, TODO. Not the real code.
package iskallia.vault.item.crystal.layout;

public class ClassicPolygonCrystalLayout {
}
