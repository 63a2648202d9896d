// Stand-in for Minecraft 1.18.2: MenuScreens, TODO. Not the real code.
package net.minecraft.client.gui.screens;

public class MenuScreens {
}
