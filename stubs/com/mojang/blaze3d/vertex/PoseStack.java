// Stand-in for Minecraft 1.18.2 (Blaze3D): a pose stack that only counts pushes and pops; transforms are ignored. Not the real code.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

public class PoseStack {
    private int depth;
    /**
     * One Pose at every depth; Minecraft pushes a copy.
     */
    private final Pose pose = new Pose();

    /** pushPose */
    public void m_85836_() { depth++; }

    /** popPose: throws when nothing was pushed, as the real stack does */
    public void m_85849_() {
        if (depth == 0) throw new java.util.NoSuchElementException("popPose without pushPose");
        depth--;
    }

    /** clear: true when every push was popped */
    public boolean m_85851_() { return depth == 0; }

    /** translate */
    public void m_85837_(double x, double y, double z) {}

    /** scale */
    public void m_85841_(float x, float y, float z) {}

    /** mulPose */
    public void m_85845_(Quaternion q) {}

    /** last */
    public Pose m_85850_() { return pose; }

    public static final class Pose {
        private final Matrix4f matrix = new Matrix4f();
        private final Matrix3f normal = new Matrix3f();

        /** pose */
        public Matrix4f m_85861_() { return matrix; }

        /** normal */
        public Matrix3f m_85864_() { return normal; }
    }
}
