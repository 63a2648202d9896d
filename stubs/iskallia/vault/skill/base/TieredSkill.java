// Stand-in for Vault Hunters: TieredSkill, TODO. Not the real code.
package iskallia.vault.skill.base;

public class TieredSkill {
}
