// Stand-in for Vault Hunters: fired when a vault's vendor room door opens. Not the real code.
package iskallia.vault.core.event.common;

import iskallia.vault.core.event.Event;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class VendoorRoomOpenEvent extends Event<VendoorRoomOpenEvent.Data> {
    public static class Data {
        private final Level level;
        private final BlockPos pos;

        public Data(Level level, BlockPos pos) { this.level = level; this.pos = pos; }

        public Level getLevel() { return level; }

        public BlockPos getPos() { return pos; }
    }
}
