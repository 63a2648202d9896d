// Stand-in for Minecraft 1.18.2: ClientGamePacketListener, TODO. Not the real code.
package net.minecraft.network.protocol.game;

public class ClientGamePacketListener {
}
