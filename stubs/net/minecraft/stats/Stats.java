// Stand-in for Minecraft 1.18.2: Stats, TODO. Not the real code.
package net.minecraft.stats;

public class Stats {
}
