// Stand-in for Vault Hunters: the base of prestige powers, a learnable skill (costs, learnt flag) with its forms. Not the real code.
package iskallia.vault.skill.prestige.core;

import iskallia.vault.skill.base.LearnableSkill;

public class PrestigePower extends LearnableSkill {
}
