// Stand-in for Minecraft 1.18.2: PlayerInfo, TODO. Not the real code.
package net.minecraft.client.multiplayer;

public class PlayerInfo {
}
