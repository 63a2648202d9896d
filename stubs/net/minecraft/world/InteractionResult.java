// Stand-in for Minecraft 1.18.2: InteractionResult, TODO. Not the real code.
package net.minecraft.world;

public class InteractionResult {
}
