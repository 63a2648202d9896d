// Stand-in for Vault Hunters: ProductEntry, TODO. Not the real code.
package iskallia.vault.config.entry.vending;

public class ProductEntry {
}
