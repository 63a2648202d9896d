// Stand-in for Vault Hunters: OverSizedItemStack, TODO. Not the real code.
package iskallia.vault.container.oversized;

public class OverSizedItemStack {
}
