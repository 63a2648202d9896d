// Stand-in for Minecraft 1.18.2: BlockHitResult, TODO. Not the real code.
package net.minecraft.world.phys;

public class BlockHitResult {
}
