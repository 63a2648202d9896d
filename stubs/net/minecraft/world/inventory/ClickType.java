// Stand-in for Minecraft 1.18.2: ClickType, TODO. Not the real code.
package net.minecraft.world.inventory;

public class ClickType {
}
