// Stand-in for Minecraft 1.18.2: a view of one 16x16 column of a level. Not the real code.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LevelChunk {
    private final Level level;
    private final int chunkX, chunkZ;

    public LevelChunk(Level level, int chunkX, int chunkZ) {
        this.level = level;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    /** getBlockEntities: those of the level inside this chunk */
    public Map<BlockPos, BlockEntity> m_62954_() {
        // A fresh copy; Minecraft returns the chunk's live map.
        Map<BlockPos, BlockEntity> out = new HashMap<>();
        level.blockEntities().forEach((pos, be) -> {
            if (pos.m_123341_() >> 4 == chunkX && pos.m_123343_() >> 4 == chunkZ) out.put(pos, be);
        });
        return out;
    }
}
