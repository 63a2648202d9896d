// Stand-in for Minecraft 1.18.2 (Blaze3D): a vertex sink; nothing is drawn here, a test may override a step to see it. Not the real code.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

public interface VertexConsumer {
    /** vertex */
    default VertexConsumer m_85982_(Matrix4f pose, float x, float y, float z) { return this; }

    /** color */
    default VertexConsumer m_6122_(int red, int green, int blue, int alpha) { return this; }

    /** uv */
    default VertexConsumer m_7421_(float u, float v) { return this; }

    /** overlayCoords */
    default VertexConsumer m_86008_(int overlay) { return this; }

    /** uv2 (light) */
    default VertexConsumer m_85969_(int light) { return this; }

    /** normal */
    default VertexConsumer m_85977_(Matrix3f normal, float x, float y, float z) { return this; }

    /** endVertex */
    default void m_5752_() {}
}
