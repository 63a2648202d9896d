// Stand-in for Minecraft 1.18.2: the client's connection, holding the tab list. Not the real code.
package net.minecraft.client.multiplayer;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ClientPacketListener {
    /** The tab list by player id; the host or a test fills it. */
    public final Map<UUID, PlayerInfo> playerInfo = new ConcurrentHashMap<>();

    /** getPlayerInfo: null when absent */
    public PlayerInfo m_104949_(UUID id) { return playerInfo.get(id); }

    /** getPlayerInfo by name: null when absent */
    public PlayerInfo m_104938_(String name) {
        return playerInfo.values().stream().filter(info -> info.profile.getName().equals(name)).findFirst().orElse(null);
    }
}
