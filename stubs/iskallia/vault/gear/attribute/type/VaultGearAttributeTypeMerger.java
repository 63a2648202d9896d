// Stand-in for Vault Hunters: VaultGearAttributeTypeMerger, TODO. Not the real code.
package iskallia.vault.gear.attribute.type;

public class VaultGearAttributeTypeMerger {
}
