// Stand-in for Vault Hunters: AttributeLimitHelper, TODO. Not the real code.
package iskallia.vault.util.calc;

public class AttributeLimitHelper {
}
