// Stand-in for Minecraft 1.18.2: PiglinAi, TODO. Not the real code.
package net.minecraft.world.entity.monster.piglin;

public class PiglinAi {
}
