// Stand-in for Vault Hunters: VaultUtils, TODO. Not the real code.
package iskallia.vault.core.vault;

public class VaultUtils {
}
