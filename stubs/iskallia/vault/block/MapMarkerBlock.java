// Stand-in for Vault Hunters: MapMarkerBlock, TODO. Not the real code.
package iskallia.vault.block;

public class MapMarkerBlock {
}
