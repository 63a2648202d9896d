// Stand-in for Vault Hunters: the vault modifiers by id. Not the real code.
package iskallia.vault.core.vault.modifier.registry;

import iskallia.vault.core.vault.modifier.spi.VaultModifier;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class VaultModifierRegistry {
    private static final Map<ResourceLocation, VaultModifier<?>> MODIFIERS = new LinkedHashMap<>();

    public static VaultModifier<?> get(ResourceLocation id) { return MODIFIERS.get(id); }

    public static <T extends VaultModifier<?>> T register(T modifier) {
        MODIFIERS.put(modifier.getId(), modifier);
        return modifier;
    }
}
