// Stand-in for Minecraft 1.18.2: render state pieces, kept as named data; nothing is set up on a GPU. Not the real code.
package net.minecraft.client.renderer;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RenderStateShard {
    /** TRANSLUCENT_TRANSPARENCY */
    protected static final TransparencyStateShard f_110139_ = new TransparencyStateShard("translucent_transparency");
    /** NO_CULL */
    protected static final CullStateShard f_110110_ = new CullStateShard("no_cull");
    /** LIGHTMAP */
    protected static final LightmapStateShard f_110152_ = new LightmapStateShard("lightmap");

    protected final String name;

    /**
     * Setup and clear are dropped; in Minecraft they run around each draw.
     */
    public RenderStateShard(String name, Runnable setup, Runnable clear) { this.name = name; }

    @Override public String toString() { return name; }

    public static class ShaderStateShard extends RenderStateShard {
        /** Read at draw time, so it may give null until the shader is registered. */
        public final Supplier<ShaderInstance> shader;

        public ShaderStateShard(Supplier<ShaderInstance> shader) {
            super("shader", () -> {}, () -> {});
            this.shader = shader;
        }
    }

    public static class TextureStateShard extends RenderStateShard {
        public final ResourceLocation texture;

        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            super("texture", () -> {}, () -> {});
            this.texture = texture;
        }
    }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name) { super(name, () -> {}, () -> {}); }
    }

    public static class CullStateShard extends RenderStateShard {
        public CullStateShard(String name) { super(name, () -> {}, () -> {}); }
    }

    public static class LightmapStateShard extends RenderStateShard {
        public LightmapStateShard(String name) { super(name, () -> {}, () -> {}); }
    }
}
