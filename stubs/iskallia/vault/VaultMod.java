// Stand-in for Vault Hunters: VaultMod, TODO. Not the real code.
package iskallia.vault;

public class VaultMod {
}
