// Stand-in for Vault Hunters: a HUD setting shown as a button with a value text; a click runs the action. Not the real code.
package iskallia.vault.client.render.hud.module.settings;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class ToggleButtonSetting extends ModuleSetting {
    private final Supplier<String> valueText;
    private final Runnable onClick;

    public ToggleButtonSetting(String id, Component name, Component description, Supplier<String> valueText, Runnable onClick) {
        super(id, name, description);
        this.valueText = valueText;
        this.onClick = onClick;
    }

    public String getValueText() { return valueText.get(); }

    public void click() { onClick.run(); }
}
