// Stand-in for Vault Hunters: ModConfigs, TODO. Not the real code.
package iskallia.vault.init;

public class ModConfigs {
}
