// Stand-in for Vault Hunters: vault lookups for a level. Not the real code.
package iskallia.vault.core.vault;

import iskallia.vault.world.data.ServerVaults;

import net.minecraft.world.level.Level;

public class VaultUtils {
    /** No special (arena, tutorial) vaults exist here. */
    public static boolean isSpecialVault(Vault vault) { return false; }

    /** No PvP vaults exist here. */
    public static boolean isPvPVault(Vault vault) { return false; }

    public static boolean isVaultLevel(Level level) {
        return level.f_46443_ ? ClientVaults.getActive().isPresent() : ServerVaults.get(level).isPresent();
    }
}
