// Stand-in for Minecraft 1.18.2: Property, TODO. Not the real code.
package net.minecraft.world.level.block.state.properties;

public class Property {
}
