// Stand-in for Vault Hunters: Vault, TODO. Not the real code.
package iskallia.vault.core.vault;

public class Vault {
}
