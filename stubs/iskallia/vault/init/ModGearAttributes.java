// Stand-in for Vault Hunters: ModGearAttributes, TODO. Not the real code.
package iskallia.vault.init;

public class ModGearAttributes {
}
