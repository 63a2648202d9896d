// Stand-in for Minecraft 1.18.2: ClientboundBlockEntityDataPacket, TODO. Not the real code.
package net.minecraft.network.protocol.game;

public class ClientboundBlockEntityDataPacket {
}
