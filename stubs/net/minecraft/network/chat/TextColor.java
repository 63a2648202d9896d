// Stand-in for Minecraft 1.18.2: TextColor, TODO. Not the real code.
package net.minecraft.network.chat;

public class TextColor {
}
