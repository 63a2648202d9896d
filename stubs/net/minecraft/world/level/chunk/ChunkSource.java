// Stand-in for Minecraft 1.18.2: a level's chunks; every chunk counts as loaded. Not the real code.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;

public class ChunkSource {
    private final Level level;

    public ChunkSource(Level level) {
        this.level = level;
    }

    /** getChunkNow */
    public LevelChunk m_7131_(int chunkX, int chunkZ) {
        return new LevelChunk(level, chunkX, chunkZ);
    }
}
