// Stand-in for Vault Hunters: PlayerStatPrestigePower, TODO. Not the real code.
package iskallia.vault.skill.prestige;

public class PlayerStatPrestigePower {
}
