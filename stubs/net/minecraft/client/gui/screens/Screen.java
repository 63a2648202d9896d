// Stand-in for Minecraft 1.18.2: Screen, TODO. Not the real code.
package net.minecraft.client.gui.screens;

public class Screen {
}
