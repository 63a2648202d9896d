// Stand-in for Vault Hunters: the vault map overlay's geometry. Not the real code.
package iskallia.vault.client.gui.overlay;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec2;

public class VaultMapOverlay {
    /** No offset here, whatever the facing. */
    public static Vec2 getWaypointOffset(Direction direction) { return new Vec2(0.0F, 0.0F); }
}
