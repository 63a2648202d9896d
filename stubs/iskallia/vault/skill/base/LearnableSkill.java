// Stand-in for Vault Hunters: LearnableSkill, TODO. Not the real code.
package iskallia.vault.skill.base;

public class LearnableSkill {
}
