// Stand-in for Vault Hunters: a sprite in a texture atlas (atlas id and sprite id); drawing does nothing. Not the real code.
package iskallia.vault.client.atlas;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasRegion {
    private final ResourceLocation atlas;
    private final ResourceLocation location;

    private TextureAtlasRegion(ResourceLocation atlas, ResourceLocation location) {
        this.atlas = atlas;
        this.location = location;
    }

    public static TextureAtlasRegion of(ResourceLocation atlas, ResourceLocation location) {
        return new TextureAtlasRegion(atlas, location);
    }

    public ResourceLocation getAtlas() { return atlas; }

    public ResourceLocation getLocation() { return location; }

    public void blit(PoseStack poseStack, int x, int y, int z, int width, int height) {
    }
}
