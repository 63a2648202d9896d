// Stand-in for Vault Hunters: PrestigeTree, TODO. Not the real code.
package iskallia.vault.skill.tree;

public class PrestigeTree {
}
