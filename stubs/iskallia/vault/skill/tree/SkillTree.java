// Stand-in for Vault Hunters: SkillTree, TODO. Not the real code.
package iskallia.vault.skill.tree;

public class SkillTree {
}
