// Stand-in for Vault Hunters: AbstractHudModule, TODO. Not the real code.
package iskallia.vault.client.render.hud.module;

public class AbstractHudModule<T> {
}
