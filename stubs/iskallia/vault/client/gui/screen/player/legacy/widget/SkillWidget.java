// Stand-in for Vault Hunters: a node tile of the skill tree screen with its lock flag. Not the real code.
package iskallia.vault.client.gui.screen.player.legacy.widget;

import iskallia.vault.skill.base.TieredSkill;
import iskallia.vault.skill.tree.SkillTree;

public class SkillWidget {
    TieredSkill skill;
    protected final SkillTree skillTree;
    boolean locked;

    public SkillWidget(TieredSkill skill, SkillTree skillTree) {
        this.skill = skill;
        this.skillTree = skillTree;
        resetLocked();
    }

    /** Vault Hunters' own lock rules are not stood in. */
    public void resetLocked() { locked = false; }
}
