// Stand-in for Minecraft 1.18.2: Biome, TODO. Not the real code.
package net.minecraft.world.level.biome;

public class Biome {
    public static class Precipitation {
    }
}
