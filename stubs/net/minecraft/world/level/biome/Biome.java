// Stand-in for Minecraft 1.18.2: a biome (only its precipitation kinds). Not the real code.
package net.minecraft.world.level.biome;

public class Biome {
    public enum Precipitation {
        NONE, RAIN, SNOW
    }
}
