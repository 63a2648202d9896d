// Stand-in for Vault Hunters: InventoryHudRenderer, TODO. Not the real code.
package iskallia.vault.client.render;

public class InventoryHudRenderer {
}
