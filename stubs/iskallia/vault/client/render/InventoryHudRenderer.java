// Stand-in for Vault Hunters: the vault HUD's module list, filled by initModules. Not the real code.
package iskallia.vault.client.render;

import iskallia.vault.client.render.hud.module.AbstractHudModule;
import iskallia.vault.client.render.hud.module.vault.VaultMapOverlayModule;
import iskallia.vault.client.render.hud.module.vault.VaultMinimapModule;

import java.util.ArrayList;
import java.util.List;

public class InventoryHudRenderer {
    private static final List<AbstractHudModule<?>> MODULES = new ArrayList<>();

    /** Replaces the list with Vault Hunters' modules stood in here. */
    public static void initModules() {
        MODULES.clear();
        MODULES.add(new VaultMinimapModule());
        MODULES.add(new VaultMapOverlayModule());
    }

    /** The live, mutable list. */
    public static List<AbstractHudModule<?>> getModules() { return MODULES; }
}
