// Stand-in for Vault Hunters: CakeObjective, TODO. Not the real code.
package iskallia.vault.core.vault.objective;

public class CakeObjective {
}
