// Stand-in for Minecraft 1.18.2: AbstractContainerScreen, TODO. Not the real code.
package net.minecraft.client.gui.screens.inventory;

public class AbstractContainerScreen<T> {
}
