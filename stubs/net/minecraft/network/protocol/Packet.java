// Stand-in for Minecraft 1.18.2: Packet, TODO. Not the real code.
package net.minecraft.network.protocol;

public class Packet<T> {
}
