// Stand-in for Vault Hunters: VaultLevel, TODO. Not the real code.
package iskallia.vault.core.vault;

public class VaultLevel {
}
