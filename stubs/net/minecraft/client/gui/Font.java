// Stand-in for Minecraft 1.18.2: Font, TODO. Not the real code.
package net.minecraft.client.gui;

public class Font {
}
