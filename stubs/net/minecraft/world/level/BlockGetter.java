// Stand-in for Minecraft 1.18.2: BlockGetter, TODO. Not the real code.
package net.minecraft.world.level;

public class BlockGetter {
}
