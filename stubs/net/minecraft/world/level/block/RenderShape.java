// Stand-in for Minecraft 1.18.2: how a block is drawn. Not the real code.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL
}
