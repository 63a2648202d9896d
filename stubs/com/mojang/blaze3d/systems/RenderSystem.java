// Stand-in for Minecraft 1.18.2 (Blaze3D): render state calls, all no-ops. Not the real code.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    /** setShader */
    public static void m_157427_(Supplier<ShaderInstance> shader) {}

    /** setShaderColor */
    public static void m_157429_(float r, float g, float b, float a) {}

    /** setShaderTexture */
    public static void m_157456_(int unit, ResourceLocation texture) {}

    /** enableBlend */
    public static void m_69478_() {}
}
