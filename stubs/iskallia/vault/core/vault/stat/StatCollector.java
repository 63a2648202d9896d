// Stand-in for Vault Hunters: StatCollector, TODO. Not the real code.
package iskallia.vault.core.vault.stat;

public class StatCollector {
}
