// Stand-in for Vault Hunters: ModItems, TODO. Not the real code.
package iskallia.vault.init;

public class ModItems {
}
