// Stand-in for Minecraft 1.18.2: ItemProperties, TODO. Not the real code.
package net.minecraft.client.renderer.item;

public class ItemProperties {
}
