// Stand-in for Vault Hunters: CompanionVariantUnlockData, TODO. Not the real code.
package iskallia.vault.world.data;

public class CompanionVariantUnlockData {
}
