// Stand-in for Vault Hunters: ClientGreedTreeData, TODO. Not the real code.
package iskallia.vault.client.data;

public class ClientGreedTreeData {
}
