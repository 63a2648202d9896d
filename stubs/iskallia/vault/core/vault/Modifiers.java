// Stand-in for Vault Hunters: the modifiers added to a vault, each with its context. Not the real code.
package iskallia.vault.core.vault;

import iskallia.vault.core.random.JavaRandom;
import iskallia.vault.core.vault.modifier.spi.ModifierContext;
import iskallia.vault.core.vault.modifier.spi.VaultModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Modifiers {
    public record Entry(VaultModifier<?> modifier, ModifierContext context) {}

    private final List<Entry> entries = new ArrayList<>();

    public void addModifier(VaultModifier<?> modifier, int count, boolean display, JavaRandom random,
                            Consumer<ModifierContext> contextAction) {
        for (int i = 0; i < count; i++) {
            ModifierContext context = new ModifierContext();
            contextAction.accept(context);
            entries.add(new Entry(modifier, context));
        }
    }

    public List<Entry> getEntries() { return entries; }
}
