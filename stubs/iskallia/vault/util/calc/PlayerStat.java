// Stand-in for Vault Hunters: PlayerStat, TODO. Not the real code.
package iskallia.vault.util.calc;

public class PlayerStat {
}
