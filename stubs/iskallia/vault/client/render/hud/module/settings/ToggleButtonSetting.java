// Stand-in for Vault Hunters: ToggleButtonSetting, TODO. Not the real code.
package iskallia.vault.client.render.hud.module.settings;

public class ToggleButtonSetting {
}
