// Stand-in for Minecraft 1.18.2: Player, TODO. Not the real code.
package net.minecraft.world.entity.player;

public class Player {
}
