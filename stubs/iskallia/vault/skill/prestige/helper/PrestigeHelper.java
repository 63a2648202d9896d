// Stand-in for Vault Hunters: PrestigeHelper, TODO. Not the real code.
package iskallia.vault.skill.prestige.helper;

public class PrestigeHelper {
}
