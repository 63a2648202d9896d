// Stand-in for Vault Hunters: the vault minimap HUD module; it draws nothing. Not the real code.
package iskallia.vault.client.render.hud.module.vault;

import iskallia.vault.client.render.hud.module.AbstractHudModule;
import iskallia.vault.client.render.hud.module.context.ModuleRenderContext;

public class VaultMinimapModule extends AbstractHudModule<ModuleRenderContext> {
    public VaultMinimapModule() {
        super("vault_minimap", "Vault Minimap", "Shows the vault map around you.");
    }

    public float getScale() { return 1.0F; }

    @Override
    protected void renderModule(ModuleRenderContext context) {
    }

    @Override
    protected int baseWidth(ModuleRenderContext context) { return 64; }

    @Override
    protected int baseHeight(ModuleRenderContext context) { return 64; }
}
