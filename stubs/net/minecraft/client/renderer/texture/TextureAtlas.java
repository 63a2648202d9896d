// Stand-in for Minecraft 1.18.2: a texture atlas, known by its id. Not the real code.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    private final ResourceLocation location;

    public TextureAtlas(ResourceLocation location) { this.location = location; }

    /** location */
    public ResourceLocation m_118330_() { return location; }
}
