// Stand-in for Vault Hunters: ItemRelicBoosterPack, TODO. Not the real code.
package iskallia.vault.item;

public class ItemRelicBoosterPack {
}
