// Stand-in for Vault Hunters: VaultMapData, TODO. Not the real code.
package iskallia.vault.client.map;

public class VaultMapData {
}
