// Stand-in for Vault Hunters: InventoryHudHelper, TODO. Not the real code.
package iskallia.vault.client.render.hud;

public class InventoryHudHelper {
}
