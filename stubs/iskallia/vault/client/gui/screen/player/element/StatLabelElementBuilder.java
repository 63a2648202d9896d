// Stand-in for Vault Hunters: one statistics row (label, description, value and its display, colour). Not the real code.
package iskallia.vault.client.gui.screen.player.element;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;

public class StatLabelElementBuilder<T> {
    private final Supplier<String> labelSupplier;
    private final Supplier<List<String>> descriptionSupplier;
    private final Supplier<T> valueSupplier;
    private final Function<T, Component> valueDisplay;
    private final TextColor color;

    public StatLabelElementBuilder(Supplier<String> labelSupplier, Supplier<List<String>> descriptionSupplier,
                                   Supplier<T> valueSupplier, Function<T, Component> valueDisplay, TextColor color) {
        this.labelSupplier = labelSupplier;
        this.descriptionSupplier = descriptionSupplier;
        this.valueSupplier = valueSupplier;
        this.valueDisplay = valueDisplay;
        this.color = color;
    }

    public T getValue() { return valueSupplier.get(); }

    public Component getValueDisplay() { return valueDisplay.apply(valueSupplier.get()); }
}
