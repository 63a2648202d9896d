// Stand-in for Minecraft 1.18.2: IntArrayTag, TODO. Not the real code.
package net.minecraft.nbt;

public class IntArrayTag {
}
