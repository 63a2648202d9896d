// Stand-in for Vault Hunters: VaultDollItem, TODO. Not the real code.
package iskallia.vault.item;

public class VaultDollItem {
}
