// Stand-in for Forge: ForgeRegistries, TODO. Not the real code.
package net.minecraftforge.registries;

public class ForgeRegistries {
}
