// Stand-in for Vault Hunters: the full-screen vault map HUD module; it draws nothing. Not the real code.
package iskallia.vault.client.render.hud.module.vault;

import iskallia.vault.client.render.hud.module.AbstractHudModule;
import iskallia.vault.client.render.hud.module.context.ModuleRenderContext;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.VaultUtils;
import iskallia.vault.core.vault.player.Listener;

public class VaultMapOverlayModule extends AbstractHudModule<ModuleRenderContext> {
    public VaultMapOverlayModule() {
        super("vault_map_overlay", "Vault Map Overlay", "Shows the vault map over the screen.");
    }

    @Override
    protected void renderModule(ModuleRenderContext context) {
    }

    /** Drawing does nothing; the PvP check is kept as the point Lotus draws its markers before. */
    protected void renderVault(ModuleRenderContext context, Vault vault, Listener listener) {
        if (VaultUtils.isPvPVault(vault)) return;
    }

    @Override
    protected int baseWidth(ModuleRenderContext context) { return 0; }

    @Override
    protected int baseHeight(ModuleRenderContext context) { return 0; }
}
