// Stand-in for Vault Hunters: ModuleRenderContext, TODO. Not the real code.
package iskallia.vault.client.render.hud.module.context;

public class ModuleRenderContext {
}
