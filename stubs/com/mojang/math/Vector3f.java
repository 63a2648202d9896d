// Stand-in for Minecraft 1.18.2 (math): a float vector, used as a rotation axis. Not the real code.
package com.mojang.math;

public class Vector3f {
    /** YP: the +Y axis */
    public static final Vector3f f_122225_ = new Vector3f(0f, 1f, 0f);

    public final float x, y, z;

    public Vector3f(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    /** rotationDegrees */
    public Quaternion m_122240_(float degrees) { return new Quaternion(this, degrees, true); }
}
