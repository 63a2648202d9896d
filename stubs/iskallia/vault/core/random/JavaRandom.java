// Stand-in for Vault Hunters: JavaRandom, TODO. Not the real code.
package iskallia.vault.core.random;

public class JavaRandom {
}
