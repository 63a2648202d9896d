// Stand-in for Minecraft 1.18.2: a player's abilities. Not the real code.
package net.minecraft.world.entity.player;

public class Abilities {
    /** instabuild: creative building, items are not used up */
    public boolean f_35937_;
}
