// Stand-in for Minecraft 1.18.2: ResourceLocation, TODO. Not the real code.
package net.minecraft.resources;

public class ResourceLocation {
}
