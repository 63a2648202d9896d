// Stand-in for Vault Hunters: LuckyHitHelper, TODO. Not the real code.
package iskallia.vault.util.calc;

public class LuckyHitHelper {
}
