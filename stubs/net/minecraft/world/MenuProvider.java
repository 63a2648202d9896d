// Stand-in for Minecraft 1.18.2: MenuProvider, TODO. Not the real code.
package net.minecraft.world;

public class MenuProvider {
}
