// Stand-in for Minecraft 1.18.2: BlockTags, TODO. Not the real code.
package net.minecraft.tags;

public class BlockTags {
}
