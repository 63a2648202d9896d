// Stand-in for Vault Hunters: a listener that runs the vault (not a spectator). Not the real code.
package iskallia.vault.core.vault.player;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class Runner extends Listener {
    public Runner(UUID id) { super(id, null); }

    public Runner(ServerPlayer player) { super(player); }
}
