// Stand-in for Minecraft 1.18.2: Vec2, TODO. Not the real code.
package net.minecraft.world.phys;

public class Vec2 {
}
