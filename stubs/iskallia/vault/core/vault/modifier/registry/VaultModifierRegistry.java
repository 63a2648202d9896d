// Stand-in for Vault Hunters: VaultModifierRegistry, TODO. Not the real code.
package iskallia.vault.core.vault.modifier.registry;

public class VaultModifierRegistry {
}
