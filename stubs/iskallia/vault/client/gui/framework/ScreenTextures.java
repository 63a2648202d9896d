// Stand-in for Vault Hunters: the GUI sprites the mod names. Not the real code.
package iskallia.vault.client.gui.framework;

import iskallia.vault.client.atlas.TextureAtlasRegion;

import net.minecraft.resources.ResourceLocation;

public class ScreenTextures {
    private static final ResourceLocation GUI = new ResourceLocation("the_vault", "gui");

    public static final TextureAtlasRegion DEFAULT_WINDOW_BACKGROUND = sprite("gui/default/window_background");
    public static final TextureAtlasRegion BUTTON_EMPTY_TEXTURES = sprite("gui/default/button_empty");
    public static final TextureAtlasRegion TAB_ICON_GREED = sprite("gui/tab/icon_greed");

    private static TextureAtlasRegion sprite(String path) {
        return TextureAtlasRegion.of(GUI, new ResourceLocation("the_vault", path));
    }
}
