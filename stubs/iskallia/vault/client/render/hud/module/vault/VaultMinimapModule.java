// Stand-in for Vault Hunters: VaultMinimapModule, TODO. Not the real code.
package iskallia.vault.client.render.hud.module.vault;

public class VaultMinimapModule {
}
