// Stand-in for Vault Hunters: the series a companion belongs to. Not the real code.
package iskallia.vault.item;

public enum CompanionSeries {
    PET, LEGEND
}
