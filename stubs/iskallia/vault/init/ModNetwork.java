// Stand-in for Vault Hunters: ModNetwork, TODO. Not the real code.
package iskallia.vault.init;

public class ModNetwork {
}
