// Stand-in for Vault Hunters: VaultGearAttribute, TODO. Not the real code.
package iskallia.vault.gear.attribute;

public class VaultGearAttribute<T> {
}
