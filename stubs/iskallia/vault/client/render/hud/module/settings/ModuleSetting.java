// Stand-in for Vault Hunters: ModuleSetting, TODO. Not the real code.
package iskallia.vault.client.render.hud.module.settings;

public class ModuleSetting {
}
