// Stand-in for Vault Hunters: map markers of a vault by position. Not the real code.
package iskallia.vault.core.vault;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.core.BlockPos;

public class WaypointsList extends HashMap<BlockPos, WaypointsList.Waypoint> {
    public static class Waypoint {
        private final int colour;

        public Waypoint(int colour, UUID placer) { this.colour = colour; }

        public int getColour() { return colour; }
    }
}
