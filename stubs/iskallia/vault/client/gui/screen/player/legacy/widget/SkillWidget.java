// Stand-in for Vault Hunters: SkillWidget, TODO. Not the real code.
package iskallia.vault.client.gui.screen.player.legacy.widget;

public class SkillWidget {
}
