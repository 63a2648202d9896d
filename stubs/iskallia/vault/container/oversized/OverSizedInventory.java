// Stand-in for Vault Hunters: OverSizedInventory, TODO. Not the real code.
package iskallia.vault.container.oversized;

public class OverSizedInventory {
    public static class FilteredInsert {
    }
}
