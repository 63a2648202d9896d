// Stand-in for Vault Hunters: Skill, TODO. Not the real code.
package iskallia.vault.skill.base;

public class Skill {
    public static class Adapter {
    }
}
