// Stand-in for Vault Hunters: VaultMapOverlayModule, TODO. Not the real code.
package iskallia.vault.client.render.hud.module.vault;

public class VaultMapOverlayModule {
}
