// Stand-in for Minecraft 1.18.2: a world holding block states, block entities and entities by position. Not the real code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

public class Level implements BlockGetter {
    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final Random f_46441_ = new Random();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final ChunkSource chunkSource = new ChunkSource(this);
    private long gameTime;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    /** isClientSide */
    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = states.get(pos);
        return state == null ? Blocks.f_50016_.m_49966_() : state;
    }

    /**
     * setBlock: stores the state; when the block changes, the old block entity goes and an
     * EntityBlock gets a new one. Flags (neighbour updates, client sync) do nothing here.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos.m_7949_();
        BlockState old = m_8055_(key);
        if (state.m_60795_()) states.remove(key);
        else states.put(key, state);
        BlockEntity be = blockEntities.get(key);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(key);
            if (state.m_60734_() instanceof EntityBlock eb) {
                BlockEntity created = eb.m_142194_(key, state);
                if (created != null) m_151523_(created);
            }
        } else if (be != null) {
            be.m_155250_(state);
        }
        // Always true here; Minecraft returns false when the position is outside the build height
        // or the state is unchanged.
        return true;
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** setBlockEntity */
    public void m_151523_(BlockEntity be) {
        be.m_142339_(this);
        blockEntities.put(be.m_58899_().m_7949_(), be);
    }

    /** Stand-in only: every block entity by position (what the chunks hold). */
    public Map<BlockPos, BlockEntity> blockEntities() {
        return blockEntities;
    }

    /** Stand-in only: the block entity tick of a server tick, each through its block's ticker (getTicker). */
    public void tickBlockEntities() {
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            if (blockEntities.get(be.m_58899_()) == be && be.m_58900_().m_60734_() instanceof EntityBlock eb) tick(eb, be);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tick(EntityBlock block, T be) {
        BlockEntityTicker<T> ticker = block.m_142354_(this, be.m_58900_(), (BlockEntityType<T>) be.m_58903_());
        if (ticker != null) ticker.m_155252_(this, be.m_58899_(), be.m_58900_(), be);
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        entity.f_19853_ = this;
        entities.add(entity);
        return true;
    }

    /** getEntitiesOfClass: entities of that class standing inside the box */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            // Minecraft tests each entity's bounding box for overlap with the box; here only its
            // position must lie inside.
            if (type.isInstance(e) && box.m_82393_(e.m_20185_(), e.m_20186_(), e.m_20189_())) out.add(type.cast(e));
        }
        return out;
    }

    /** Stand-in only: the entities in this level. */
    public List<Entity> entities() {
        return entities;
    }

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    /** Stand-in only: moves the game time on (the real one is advanced by the server tick). */
    public void advanceTime(long ticks) {
        gameTime += ticks;
    }

    /** getServer: none for a bare level */
    @Nullable
    public MinecraftServer m_142572_() {
        return null;
    }

    /** getChunkSource */
    public ChunkSource m_7726_() {
        return chunkSource;
    }

    /** sendBlockUpdated: no clients to tell here */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** updateNeighbourForOutputSignal: no redstone here */
    public void m_46717_(BlockPos pos, Block block) {
    }

    /** playSound at a block: silent */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** playSound at a point: silent */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** gameEvent: nothing listens here */
    public void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {
    }
}
