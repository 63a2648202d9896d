// Stand-in for Vault Hunters: CoinDefinition, TODO. Not the real code.
package iskallia.vault.util;

public class CoinDefinition {
}
