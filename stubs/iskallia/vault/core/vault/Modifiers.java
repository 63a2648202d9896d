// Stand-in for Vault Hunters: Modifiers, TODO. Not the real code.
package iskallia.vault.core.vault;

public class Modifiers {
}
