// Stand-in for Vault Hunters: a player's prestige power tree. Not the real code.
package iskallia.vault.skill.tree;

public class PrestigeTree extends SkillTree {
}
