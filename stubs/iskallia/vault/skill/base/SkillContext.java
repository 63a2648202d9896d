// Stand-in for Vault Hunters: SkillContext, TODO. Not the real code.
package iskallia.vault.skill.base;

public class SkillContext {
}
