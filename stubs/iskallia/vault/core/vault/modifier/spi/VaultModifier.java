// Stand-in for Vault Hunters: VaultModifier, TODO. Not the real code.
package iskallia.vault.core.vault.modifier.spi;

public class VaultModifier<T> {
}
