// Stand-in for Vault Hunters: ExpertiseTree, TODO. Not the real code.
package iskallia.vault.skill.tree;

public class ExpertiseTree {
}
