// Stand-in for Forge: base class holding an entry's registry name (Item, Block... extend it). Not the real code.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    @Override
    public final V setRegistryName(ResourceLocation name) {
        // Renaming allowed here; Forge throws.
        registryName = name;
        return (V) this;
    }

    @Override
    public ResourceLocation getRegistryName() { return registryName; }
}
