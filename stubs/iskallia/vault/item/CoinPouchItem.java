// Stand-in for Vault Hunters: CoinPouchItem, TODO. Not the real code.
package iskallia.vault.item;

public class CoinPouchItem {
}
