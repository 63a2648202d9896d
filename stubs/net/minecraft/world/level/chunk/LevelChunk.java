// Stand-in for Minecraft 1.18.2: LevelChunk, TODO. Not the real code.
package net.minecraft.world.level.chunk;

public class LevelChunk {
}
