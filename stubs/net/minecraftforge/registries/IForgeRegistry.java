// Stand-in for Forge: a registry of named values. Not the real code.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    /** The value must name itself (IForgeRegistryEntry.getRegistryName). */
    void register(V value);

    void register(ResourceLocation name, V value);

    V getValue(ResourceLocation name);

    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation name);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();

    /** The type the registry event for this registry is filtered on (Item, Block...). */
    Class<V> getRegistrySuperType();
}
