// Stand-in for Vault Hunters: CompanionSeries, TODO. Not the real code.
package iskallia.vault.item;

public class CompanionSeries {
}
