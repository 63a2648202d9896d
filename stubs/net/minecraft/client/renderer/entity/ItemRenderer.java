// Stand-in for Minecraft 1.18.2: ItemRenderer, TODO. Not the real code.
package net.minecraft.client.renderer.entity;

public class ItemRenderer {
}
