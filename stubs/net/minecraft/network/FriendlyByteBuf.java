// Stand-in for Minecraft 1.18.2: FriendlyByteBuf, TODO. Not the real code.
package net.minecraft.network;

public class FriendlyByteBuf {
}
