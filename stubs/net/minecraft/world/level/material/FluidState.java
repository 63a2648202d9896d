// Stand-in for Minecraft 1.18.2: FluidState, TODO. Not the real code.
package net.minecraft.world.level.material;

public class FluidState {
}
