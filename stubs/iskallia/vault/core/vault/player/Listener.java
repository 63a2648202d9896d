// Stand-in for Vault Hunters: a player taking part in a vault (id, and the online player when known). Not the real code.
package iskallia.vault.core.vault.player;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class Listener {
    private final UUID id;
    private final ServerPlayer player;

    public Listener(UUID id) { this(id, null); }

    public Listener(ServerPlayer player) { this(player.m_142081_(), player); }

    protected Listener(UUID id, ServerPlayer player) { this.id = id; this.player = player; }

    public UUID getId() { return id; }

    public Optional<ServerPlayer> getPlayer() { return Optional.ofNullable(player); }
}
