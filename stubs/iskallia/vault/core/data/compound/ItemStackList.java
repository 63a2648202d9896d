// Stand-in for Vault Hunters: ItemStackList, TODO. Not the real code.
package iskallia.vault.core.data.compound;

public class ItemStackList {
}
