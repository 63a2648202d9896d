// Stand-in for Minecraft 1.18.2 (math): a rotation, kept as axis and angle. Not the real code.
package com.mojang.math;

public class Quaternion {
    public final Vector3f axis;
    public final float radians;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        this.axis = axis;
        this.radians = degrees ? (float) Math.toRadians(angle) : angle;
    }
}
