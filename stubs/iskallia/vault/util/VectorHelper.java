// Stand-in for Vault Hunters: 2D vector rotation. Not the real code.
package iskallia.vault.util;

import net.minecraft.world.phys.Vec2;

public class VectorHelper {
    public static Vec2 rotateDegrees(Vec2 v, float degrees) {
        double r = Math.toRadians(degrees), cos = Math.cos(r), sin = Math.sin(r);
        return new Vec2((float) (v.f_82470_ * cos - v.f_82471_ * sin), (float) (v.f_82470_ * sin + v.f_82471_ * cos));
    }
}
