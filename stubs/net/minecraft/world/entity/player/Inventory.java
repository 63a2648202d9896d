// Stand-in for Minecraft 1.18.2: Inventory, TODO. Not the real code.
package net.minecraft.world.entity.player;

public class Inventory {
}
