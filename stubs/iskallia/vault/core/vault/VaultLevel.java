// Stand-in for Vault Hunters: a vault's level number. Not the real code.
package iskallia.vault.core.vault;

public class VaultLevel {
    private final int level;

    public VaultLevel(int level) { this.level = level; }

    public int get() { return level; }
}
