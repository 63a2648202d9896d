// Stand-in for Minecraft 1.18.2: ListTag, TODO. Not the real code.
package net.minecraft.nbt;

public class ListTag {
}
