// Stand-in for Vault Hunters: IngameVaultMapElement, TODO. Not the real code.
package iskallia.vault.client.gui.screen.map;

public class IngameVaultMapElement {
}
