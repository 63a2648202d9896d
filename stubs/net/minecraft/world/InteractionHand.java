// Stand-in for Minecraft 1.18.2: the two hands. Not the real code.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
