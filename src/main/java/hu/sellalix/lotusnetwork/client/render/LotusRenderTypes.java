/*
 * Builds an entity render type that draws a texture through a shader supplied at runtime.
 * setGrayscaleShader stores the shader in a static field, and the shader state shard reads that
 * field through a supplier each time the shard is applied, so the shader can be set or replaced
 * after render types exist.
 */
package hu.sellalix.lotusnetwork.client.render;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/**
 * Custom render types. The grayscale shader is supplied at runtime via
 * {@link #setGrayscaleShader(ShaderInstance)}.
 */
public final class LotusRenderTypes extends RenderType {

    private static net.minecraft.client.renderer.ShaderInstance grayscaleShader;

    public static void setGrayscaleShader(ShaderInstance shader) {
        grayscaleShader = shader;
    }

    /**
     * Until setGrayscaleShader runs, the supplier yields null.
     */
    private static final RenderStateShard.ShaderStateShard GRAYSCALE_SHADER_STATE =
            new RenderStateShard.ShaderStateShard(() -> grayscaleShader);

    /**
     * Entity render type that draws the given texture with the grayscale shader.
     */
    public static RenderType entityGrayscale(ResourceLocation texture) {
        // Each call builds a new state and a new render type, and all of them share the name
        // lotus_entity_grayscale whatever the texture.
        RenderType.CompositeState state = RenderType.CompositeState.m_110628_()
                .m_173292_(GRAYSCALE_SHADER_STATE)
                .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                .m_110685_(f_110139_)
                .m_110661_(f_110110_)
                .m_110671_(f_110152_)
                .m_110691_(true);
        return m_173215_(
                "lotus_entity_grayscale",
                DefaultVertexFormat.f_85812_,
                VertexFormat.Mode.QUADS,
                256,
                true,   // affectsCrumbling
                false,  // sortOnUpload
                state
        );
    }

    /**
     * The class extends RenderType only to use its static members unqualified; this constructor
     * throws if it is ever reached, so no instance is made.
     */
    private LotusRenderTypes(String n, VertexFormat fmt, VertexFormat.Mode mode,
                             int buf, boolean crumbling, boolean sort,
                             Runnable init, Runnable term) {
        super(n, fmt, mode, buf, crumbling, sort, init, term);
        throw new IllegalStateException("LotusRenderTypes must not be instantiated");
    }
}
