// Stand-in for Vault Hunters: a player's expertise tree. Not the real code.
package iskallia.vault.skill.tree;

public class ExpertiseTree extends SkillTree {
}
