// Stand-in for Minecraft 1.18.2: GameProfileCache, TODO. Not the real code.
package net.minecraft.server.players;

public class GameProfileCache {
}
