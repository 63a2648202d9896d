// Stand-in for Minecraft 1.18.2: a named tag of blocks, items etc. Not the real code.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
