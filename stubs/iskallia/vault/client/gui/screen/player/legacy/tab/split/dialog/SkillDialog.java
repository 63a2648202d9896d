// Stand-in for Vault Hunters: the skill tree's detail dialog for the selected node. Not the real code.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog;

import iskallia.vault.skill.base.TieredSkill;
import iskallia.vault.skill.tree.SkillTree;

public class SkillDialog {
    protected TieredSkill skillGroup;
    protected final SkillTree skillTree;

    public SkillDialog(SkillTree skillTree) { this.skillTree = skillTree; }

    /** Vault Hunters' own lock rules are not stood in. */
    public boolean isSkillLocked() { return false; }
}
