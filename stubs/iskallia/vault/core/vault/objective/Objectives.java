// Stand-in for Vault Hunters: Objectives, TODO. Not the real code.
package iskallia.vault.core.vault.objective;

public class Objectives {
}
