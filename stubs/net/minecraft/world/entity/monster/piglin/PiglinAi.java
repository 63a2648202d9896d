// Stand-in for Minecraft 1.18.2: piglin behaviour; there are no piglins here. Not the real code.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.player.Player;

public class PiglinAi {
    /** angerNearbyPiglins */
    public static void m_34873_(Player player, boolean onlyIfSeen) {
    }
}
