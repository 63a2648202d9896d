// Stand-in for Minecraft 1.18.2: the fluid at a position. Not the real code.
package net.minecraft.world.level.material;

public class FluidState {
}
