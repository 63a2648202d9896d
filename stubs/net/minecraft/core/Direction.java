// Stand-in for Minecraft 1.18.2: Direction, TODO. Not the real code.
package net.minecraft.core;

public class Direction {
}
