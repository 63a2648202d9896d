// Stand-in for Vault Hunters: ClientExpertiseData, TODO. Not the real code.
package iskallia.vault.client.data;

public class ClientExpertiseData {
}
