// Stand-in for Vault Hunters: a vault modifier (id, display name, optional icon). Not the real code.
package iskallia.vault.core.vault.modifier.spi;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;

public class VaultModifier<P> {
    private final ResourceLocation id;
    private final String name;

    public VaultModifier(ResourceLocation id, String name) { this.id = id; this.name = name; }

    public ResourceLocation getId() { return id; }

    public Component getNameComponent() { return new TextComponent(name); }

    public Component getChatDisplayNameComponent(int count) {
        return new TextComponent(count > 1 ? count + "x " + name : name);
    }

    public Optional<ResourceLocation> getIcon() { return Optional.empty(); }
}
