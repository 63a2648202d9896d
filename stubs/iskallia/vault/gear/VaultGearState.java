// Stand-in for Vault Hunters: VaultGearState, TODO. Not the real code.
package iskallia.vault.gear;

public class VaultGearState {
}
