// Stand-in for Minecraft 1.18.2: the online players and the operators' permission levels. Not the real code.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, Integer> ops = new HashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** Stand-in only (the real join comes with a network connection): the player joins with that operator level (0: none). */
    public void add(ServerPlayer player, int opLevel) {
        players.add(player);
        setOpLevel(player.m_36316_(), opLevel);
        server.m_129927_().m_10991_(player.m_36316_());
        if (player.f_19853_ != null && !player.f_19853_.entities().contains(player)) player.f_19853_.m_7967_(player);
    }

    /** getPlayers */
    public List<ServerPlayer> m_11314_() { return players; }

    /** getPlayer(uuid) */
    public ServerPlayer m_11259_(UUID id) {
        return players.stream().filter(p -> p.m_142081_().equals(id)).findFirst().orElse(null);
    }

    /** getPlayerByName: case-insensitive */
    public ServerPlayer m_11255_(String name) {
        return players.stream().filter(p -> p.m_36316_().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /** Stand-in only: makes the profile an operator of the given level (0 removes it). */
    public void setOpLevel(GameProfile profile, int level) {
        if (level <= 0) ops.remove(profile.getId());
        else ops.put(profile.getId(), level);
    }

    /** the profile's operator level, 0 for a non-operator */
    public int opLevel(GameProfile profile) { return ops.getOrDefault(profile.getId(), 0); }
}
