// Stand-in for Forge: atlas stitching; Pre keeps the sprites mods add. Not the real code.
package net.minecraftforge.client.event;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class TextureStitchEvent extends Event {
    private final TextureAtlas atlas;

    public TextureStitchEvent(TextureAtlas atlas) { this.atlas = atlas; }

    public TextureAtlas getAtlas() { return atlas; }

    public static class Pre extends TextureStitchEvent {
        public final Set<ResourceLocation> sprites = new LinkedHashSet<>();

        public Pre(TextureAtlas atlas) { super(atlas); }

        public boolean addSprite(ResourceLocation sprite) { return sprites.add(sprite); }
    }
}
