// Stand-in for Minecraft 1.18.2: the vanilla fluids the mod names. Not the real code.
package net.minecraft.world.level.material;

public class Fluids {
    /** WATER */
    public static final Fluid f_76193_ = new Fluid();
}
