// Stand-in for Minecraft 1.18.2: the texture manager; binding does nothing. Not the real code.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/**
 * bindForSetup does nothing here. The game loads the texture if needed and then binds it.
 */
public class TextureManager {
    /** bindForSetup */
    public void m_118506_(ResourceLocation texture) {}
}
