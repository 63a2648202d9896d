// Stand-in for Minecraft 1.18.2: Item, TODO. Not the real code.
package net.minecraft.world.item;

public class Item {
    public static class Properties {
    }
}
