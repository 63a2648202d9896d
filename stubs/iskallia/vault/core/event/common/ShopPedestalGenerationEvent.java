// Stand-in for Vault Hunters: fired when a shop pedestal's offer is generated. Not the real code.
package iskallia.vault.core.event.common;

import iskallia.vault.block.entity.ShopPedestalBlockTile;
import iskallia.vault.core.event.Event;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class ShopPedestalGenerationEvent extends Event<ShopPedestalGenerationEvent.Data> {
    public static class Data {
        private final ServerLevel world;
        private final BlockPos pos;
        private final ShopPedestalBlockTile tile;

        public Data(ServerLevel world, BlockPos pos, ShopPedestalBlockTile tile) {
            this.world = world; this.pos = pos; this.tile = tile;
        }

        public ServerLevel getWorld() { return world; }

        public BlockPos getPos() { return pos; }

        public ShopPedestalBlockTile getTileEntity() { return tile; }
    }
}
