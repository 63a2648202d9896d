// Stand-in for Vault Hunters: what a player brings to learning a skill (level and learn points). Not the real code.
package iskallia.vault.skill.base;

public class SkillContext {
    private final int level;
    private final int learnPoints;

    public SkillContext(int level, int learnPoints, int regretPoints) {
        this.level = level;
        this.learnPoints = learnPoints;
    }

    public int getLevel() { return level; }

    public int getLearnPoints() { return learnPoints; }
}
