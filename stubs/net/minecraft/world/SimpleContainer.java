// Stand-in for Minecraft 1.18.2: SimpleContainer, TODO. Not the real code.
package net.minecraft.world;

public class SimpleContainer {
}
