// Stand-in for Forge: a plain in-order map registry; a name can be registered only once. Not the real code.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * An insertion-ordered map from name to value that refuses a name already present and names an
 * unnamed entry after its key.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(Class<V> type) { this.type = type; }

    @Override
    public void register(V value) {
        if (!(value instanceof IForgeRegistryEntry<?> e) || e.getRegistryName() == null)
            throw new IllegalArgumentException("Registry entry without a name: " + value);
        register(e.getRegistryName(), value);
    }

    @Override
    public synchronized void register(ResourceLocation name, V value) {
        if (entries.containsKey(name)) throw new IllegalStateException("Duplicate registration " + name);
        if (value instanceof IForgeRegistryEntry<?> e && e.getRegistryName() == null) e.setRegistryName(name);
        entries.put(name, value);
    }

    @Override
    public V getValue(ResourceLocation name) {
        V value = entries.get(name);
        // Vanilla items are not registered by the host: minecraft:<field> names a field of Items.
        if (value == null && type == Item.class && name.m_135827_().equals("minecraft")) value = type.cast(Items.byField(name.m_135815_()));
        return value;
    }

    @Override
    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> e : entries.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }

    @Override
    public boolean containsKey(ResourceLocation name) { return entries.containsKey(name); }

    @Override
    public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(entries.keySet()); }

    @Override
    public Collection<V> getValues() { return Collections.unmodifiableCollection(entries.values()); }

    @Override
    public Class<V> getRegistrySuperType() { return type; }

    /** Empties the registry (a fresh host start). */
    public synchronized void clear() { entries.clear(); }
}
