// Stand-in for Vault Hunters: SliderSetting, TODO. Not the real code.
package iskallia.vault.client.render.hud.module.settings;

public class SliderSetting {
}
