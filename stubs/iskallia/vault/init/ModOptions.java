// Stand-in for Vault Hunters: ModOptions, TODO. Not the real code.
package iskallia.vault.init;

public class ModOptions {
}
