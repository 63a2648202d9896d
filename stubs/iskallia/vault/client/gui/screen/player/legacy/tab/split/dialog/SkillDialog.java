// Stand-in for Vault Hunters: SkillDialog, TODO. Not the real code.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog;

public class SkillDialog {
}
