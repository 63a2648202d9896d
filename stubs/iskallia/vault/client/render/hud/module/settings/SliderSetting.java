// Stand-in for Vault Hunters: a HUD setting shown as a slider (0..1) reading and writing through the given getter and setter. Not the real code.
package iskallia.vault.client.render.hud.module.settings;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class SliderSetting extends ModuleSetting {
    private final Supplier<Component> label;
    private final Supplier<Float> getter;
    private final Consumer<Float> setter;

    public SliderSetting(String id, Component name, Component description, Supplier<Component> label,
                         Supplier<Float> getter, Consumer<Float> setter) {
        super(id, name, description);
        this.label = label;
        this.getter = getter;
        this.setter = setter;
    }

    public Component getLabel() { return label.get(); }

    public float getValue() { return getter.get(); }

    public void setValue(float value) { setter.accept(value); }
}
