// Stand-in for Vault Hunters: PlayerGreedTreeData, TODO. Not the real code.
package iskallia.vault.world.data;

public class PlayerGreedTreeData {
}
