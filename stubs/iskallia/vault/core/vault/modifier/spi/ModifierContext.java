// Stand-in for Vault Hunters: ModifierContext, TODO. Not the real code.
package iskallia.vault.core.vault.modifier.spi;

public class ModifierContext {
}
