// Stand-in for Minecraft 1.18.2: a 3D double vector. Not the real code.
package net.minecraft.world.phys;

public class Vec3 {
    /** x, y, z */
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }
}
