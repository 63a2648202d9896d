// Stand-in for Vault Hunters: PrestigePower, TODO. Not the real code.
package iskallia.vault.skill.prestige.core;

public class PrestigePower {
}
