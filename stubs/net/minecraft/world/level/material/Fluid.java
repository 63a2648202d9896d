// Stand-in for Minecraft 1.18.2: a fluid type. Not the real code.
package net.minecraft.world.level.material;

public class Fluid {
}
