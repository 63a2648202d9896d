// Stand-in for Minecraft 1.18.2: InventoryMenu, TODO. Not the real code.
package net.minecraft.world.inventory;

public class InventoryMenu {
}
