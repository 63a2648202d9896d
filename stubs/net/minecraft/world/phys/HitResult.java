// Stand-in for Minecraft 1.18.2: where a look or click hit. Not the real code.
package net.minecraft.world.phys;

public abstract class HitResult {
    /**
     * The location is dropped in this stub, unlike Minecraft, which keeps it.
     */
    protected HitResult(Vec3 location) {
    }
}
