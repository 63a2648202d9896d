// Stand-in for Minecraft 1.18.2: GuiComponent, TODO. Not the real code.
package net.minecraft.client.gui;

public class GuiComponent {
}
