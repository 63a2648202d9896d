// Stand-in for Minecraft 1.18.2: whether tooltips are advanced. Not the real code.
package net.minecraft.world.item;

public interface TooltipFlag {
    /** isAdvanced */
    boolean m_7050_();
}
