// Stand-in for Minecraft 1.18.2: a render type, kept as its name, format and state. Not the real code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;

public class RenderType extends RenderStateShard {
    public final VertexFormat format;
    public final VertexFormat.Mode mode;
    /** The composite state it was built from; null for the plain ones. */
    public CompositeState state;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                      boolean affectsCrumbling, boolean sortOnUpload, Runnable setup, Runnable clear) {
        super(name, setup, clear);
        this.format = format;
        this.mode = mode;
    }

    /** create */
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                       boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        // The setup and clear actions are empty here, unlike Minecraft, where a composite type
        // applies its state shards before drawing and clears them after.
        RenderType type = new RenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> {}, () -> {});
        type.state = state;
        return type;
    }

    /** entityCutoutNoCull */
    public static RenderType m_110458_(ResourceLocation texture) {
        // Only the texture is set in this stub; Minecraft also sets the shader, no-cull, lightmap
        // and overlay states, and keeps one cached type per texture.
        return m_173215_("entity_cutout_no_cull", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, true,
                CompositeState.m_110628_().m_173290_(new TextureStateShard(texture, false, false)).m_110691_(true));
    }

    /** entityTranslucent */
    public static RenderType m_110473_(ResourceLocation texture) {
        // Minecraft also sets the shader, cull, lightmap and overlay states here and caches the
        // type per texture; this stub sets only the texture and transparency.
        return m_173215_("entity_translucent", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, true,
                CompositeState.m_110628_().m_173290_(new TextureStateShard(texture, false, false)).m_110685_(f_110139_).m_110691_(true));
    }

    public static class CompositeState {
        public ShaderStateShard shader;
        public TextureStateShard texture;
        public TransparencyStateShard transparency;
        public CullStateShard cull;
        public LightmapStateShard lightmap;
        public boolean outline;

        /** builder */
        public static CompositeStateBuilder m_110628_() { return new CompositeStateBuilder(); }
    }

    public static class CompositeStateBuilder {
        private final CompositeState state = new CompositeState();

        /** setShaderState */
        public CompositeStateBuilder m_173292_(ShaderStateShard s) { state.shader = s; return this; }

        /** setTextureState */
        public CompositeStateBuilder m_173290_(TextureStateShard s) { state.texture = s; return this; }

        /** setTransparencyState */
        public CompositeStateBuilder m_110685_(TransparencyStateShard s) { state.transparency = s; return this; }

        /** setCullState */
        public CompositeStateBuilder m_110661_(CullStateShard s) { state.cull = s; return this; }

        /** setLightmapState */
        public CompositeStateBuilder m_110671_(LightmapStateShard s) { state.lightmap = s; return this; }

        /** createCompositeState */
        public CompositeState m_110691_(boolean outline) { state.outline = outline; return state; }
    }
}
