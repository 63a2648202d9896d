// Stand-in for Minecraft 1.18.2: Slot, TODO. Not the real code.
package net.minecraft.world.inventory;

public class Slot {
}
