// Stand-in for Minecraft 1.18.2: EntityBlock, TODO. Not the real code.
package net.minecraft.world.level.block;

public interface EntityBlock {
}
