// Stand-in for Minecraft 1.18.2: NonNullList, TODO. Not the real code.
package net.minecraft.core;

public class NonNullList<T> {
}
