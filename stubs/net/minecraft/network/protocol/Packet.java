// Stand-in for Minecraft 1.18.2: a network packet for a listener type; nothing is sent here. Not the real code.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
