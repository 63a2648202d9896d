// Stand-in for Vault Hunters: whether a gear piece is still unidentified or identified. Not the real code.
package iskallia.vault.gear;

public enum VaultGearState {
    UNIDENTIFIED, IDENTIFIED
}
