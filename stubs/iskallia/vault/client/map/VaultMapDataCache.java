// Stand-in for Vault Hunters: VaultMapDataCache, TODO. Not the real code.
package iskallia.vault.client.map;

public class VaultMapDataCache {
}
