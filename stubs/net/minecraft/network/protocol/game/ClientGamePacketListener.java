// Stand-in for Minecraft 1.18.2: the client's game packet handler type. Not the real code.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
