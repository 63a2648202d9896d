// Stand-in for Vault Hunters: RendererContext, TODO. Not the real code.
package iskallia.vault.task.renderer.context;

public class RendererContext {
}
