// Stand-in for Vault Hunters: a gear attribute (registry id and a reader giving its name and value text). Not the real code.
package iskallia.vault.gear.attribute;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;

public class VaultGearAttribute<T> {
    private final ResourceLocation registryName;
    private final Reader<T> reader;

    public VaultGearAttribute(ResourceLocation registryName, String modifierName) {
        this.registryName = registryName;
        this.reader = new Reader<>(modifierName);
    }

    public ResourceLocation getRegistryName() { return registryName; }

    public Reader<T> getReader() { return reader; }

    public Component getValueDisplay(Object value) { return reader.getValueDisplay(value); }

    public static class Reader<T> {
        private final String modifierName;

        public Reader(String modifierName) { this.modifierName = modifierName; }

        public String getModifierName() { return modifierName; }

        /** The plain value as text. */
        public Component getValueDisplay(Object value) { return new TextComponent(String.valueOf(value)); }
    }
}
