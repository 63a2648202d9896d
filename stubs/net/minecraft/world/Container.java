// Stand-in for Minecraft 1.18.2: Container, TODO. Not the real code.
package net.minecraft.world;

public class Container {
}
