// Stand-in for Vault Hunters: MapMarkerBlockEntity, TODO. Not the real code.
package iskallia.vault.block.entity;

public class MapMarkerBlockEntity {
}
