// Stand-in for Vault Hunters: player stats that prestige powers add to. Not the real code.
package iskallia.vault.util.calc;

public enum PlayerStat {
    SOUL_CHANCE
}
