// Stand-in for Vault Hunters: RelicItem, TODO. Not the real code.
package iskallia.vault.item;

public class RelicItem {
}
