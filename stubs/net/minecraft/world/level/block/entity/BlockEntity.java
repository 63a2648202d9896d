// Stand-in for Minecraft 1.18.2: BlockEntity, TODO. Not the real code.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
