// Stand-in for Minecraft 1.18.2: LocalPlayer, TODO. Not the real code.
package net.minecraft.client.player;

public class LocalPlayer {
}
