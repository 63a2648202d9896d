// Stand-in for Minecraft 1.18.2: registers downloaded skins; here it only names a texture id per URL. Not the real code.
package net.minecraft.client.resources;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class SkinManager {
    /** Every texture registered, in order. */
    public final List<MinecraftProfileTexture> registered = new ArrayList<>();

    /** registerTexture: "skins/<hash of the url>", nothing is downloaded */
    public ResourceLocation m_118825_(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        registered.add(texture);
        // The game names the texture by a SHA-1 of the texture hash and downloads it.
        return new ResourceLocation("minecraft", "skins/" + Integer.toHexString(texture.getUrl().hashCode()));
    }
}
