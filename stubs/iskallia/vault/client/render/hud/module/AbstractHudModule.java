// Stand-in for Vault Hunters: the base of HUD modules (size, render unless hidden). Not the real code.
package iskallia.vault.client.render.hud.module;

import iskallia.vault.client.render.hud.module.context.ModuleRenderContext;

public abstract class AbstractHudModule<T extends ModuleRenderContext> {
    protected AbstractHudModule(String id, String name, String description) {
    }

    /** What the HUD renderer calls for each module. */
    public void render(T context) {
        if (!isHidden(context)) renderModule(context);
    }

    protected abstract void renderModule(T context);

    protected abstract int baseWidth(T context);

    protected abstract int baseHeight(T context);

    public boolean isHidden(T context) { return false; }
}
