// Stand-in for Minecraft 1.18.2: HitResult, TODO. Not the real code.
package net.minecraft.world.phys;

public class HitResult {
}
