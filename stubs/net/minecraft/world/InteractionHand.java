// Stand-in for Minecraft 1.18.2: InteractionHand, TODO. Not the real code.
package net.minecraft.world;

public class InteractionHand {
}
