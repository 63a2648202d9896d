/*
 * Decides whether features gated on the vaulthelper mod may run on the current side. A dedicated
 * server needs that mod loaded. A singleplayer client applies the same mod check, while a client
 * on a remote server relies on LotusNetworkHandler's authorization state. Any other distribution
 * is refused, and isBlockedHere returns the opposite of isAllowedHere.
 */
package hu.sellalix.lotusnetwork.util;

import hu.sellalix.lotusnetwork.network.LotusNetworkHandler;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLEnvironment;

public final class VaultHelperGate {
    private VaultHelperGate() {}

    public static final String VAULT_HELPER_MOD_ID = "vaulthelper";

    public static boolean isVaultHelperLoaded() {
        return ModList.get().isLoaded(VAULT_HELPER_MOD_ID);
    }

    public static boolean isServerAllowed() {
        return isVaultHelperLoaded();
    }

    public static boolean isClientAllowed() {
        if (ClientHelper.isSingleplayer()) {
            return isVaultHelperLoaded();
        }
        return LotusNetworkHandler.isAuthorized();
    }

    public static boolean isAllowedHere() {
        if (FMLEnvironment.dist == Dist.DEDICATED_SERVER) {
            return isServerAllowed();
        }
        if (FMLEnvironment.dist == Dist.CLIENT) {
            return isClientAllowed();
        }
        return false;
    }

    public static boolean isBlockedHere() {
        return !isAllowedHere();
    }
}
