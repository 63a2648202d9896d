// Stand-in for Vault Hunters: what a player brings to learning a skill (level, learn and regret points). Not the real code.
package iskallia.vault.skill.base;

public class SkillContext {
    private final int level;
    private final int learnPoints;
    private final int regretPoints;

    public SkillContext(int level, int learnPoints, int regretPoints) {
        this.level = level;
        this.learnPoints = learnPoints;
        this.regretPoints = regretPoints;
    }

    public int getLevel() { return level; }

    public int getLearnPoints() { return learnPoints; }

    public int getRegretPoints() { return regretPoints; }
}
