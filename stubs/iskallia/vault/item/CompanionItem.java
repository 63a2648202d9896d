// Stand-in for Vault Hunters: CompanionItem, TODO. Not the real code.
package iskallia.vault.item;

public class CompanionItem {
}
