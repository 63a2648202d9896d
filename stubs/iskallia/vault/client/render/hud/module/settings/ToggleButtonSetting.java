// Stand-in for Vault Hunters: a HUD setting shown as a button; a click runs the action. Not the real code.
package iskallia.vault.client.render.hud.module.settings;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class ToggleButtonSetting extends ModuleSetting {
    private final Runnable onClick;

    public ToggleButtonSetting(String id, Component name, Component description, Supplier<String> valueText, Runnable onClick) {
        super(id, name, description);
        this.onClick = onClick;
    }

    public void click() { onClick.run(); }
}
