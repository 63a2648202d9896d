// Stand-in for Vault Hunters: ClientPrestigePowersData, TODO. Not the real code.
package iskallia.vault.client.data;

public class ClientPrestigePowersData {
}
