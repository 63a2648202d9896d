// Stand-in for Vault Hunters: an on/off option row reading and writing its value through the given getter and setter. Not the real code.
package iskallia.vault.client.gui.screen.custom.component;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class UIToggle extends UIComponent {
    private final String label;
    private final Supplier<Boolean> getter;
    private final Consumer<Boolean> setter;

    private UIToggle(Builder builder) {
        this.label = builder.label;
        this.getter = builder.getter;
        this.setter = builder.setter;
    }

    public static Builder builder(String label) { return new Builder(label); }

    public String getLabel() { return label; }

    public boolean isOn() { return getter.get(); }

    /** What a click does: writes the opposite value. */
    public void toggle() { setter.accept(!isOn()); }

    public static class Builder {
        private final String label;
        private Supplier<Boolean> getter = () -> false;
        private Consumer<Boolean> setter = v -> {};

        private Builder(String label) { this.label = label; }

        public Builder value(Supplier<Boolean> getter, Consumer<Boolean> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder tooltip(String tooltip) { return this; }

        public UIToggle build() { return new UIToggle(this); }
    }
}
