// Stand-in for Minecraft 1.18.2: ItemEntity, TODO. Not the real code.
package net.minecraft.world.entity.item;

public class ItemEntity {
}
