// Stand-in for Forge: MinecraftForge, TODO. Not the real code.
package net.minecraftforge.common;

public class MinecraftForge {
}
