// Stand-in for Vault Hunters: VectorHelper, TODO. Not the real code.
package iskallia.vault.util;

public class VectorHelper {
}
