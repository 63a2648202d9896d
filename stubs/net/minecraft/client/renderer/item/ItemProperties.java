// Stand-in for Minecraft 1.18.2: the item model properties registered per item, kept so they can be read back. Not the real code.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    public static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static ItemPropertyFunction register(Item item, ResourceLocation name, ItemPropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, function);
        return function;
    }

    /** getProperty: null when none is registered */
    public static ItemPropertyFunction m_117829_(Item item, ResourceLocation name) {
        // Has none of the generic properties such as damage, which the game checks before the
        // per-item ones.
        return PROPERTIES.getOrDefault(item, Map.of()).get(name);
    }
}
