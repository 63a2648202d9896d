// Stand-in for Minecraft 1.18.2: Minecraft, TODO. Not the real code.
package net.minecraft.client;

public class Minecraft {
}
