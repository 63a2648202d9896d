// Stand-in for Vault Hunters: RebirthObjective, TODO. Not the real code.
package iskallia.vault.core.vault.objective;

public class RebirthObjective {
}
