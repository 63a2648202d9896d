// Stand-in for Minecraft 1.18.2: a game event kind. Not the real code.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    /** BLOCK_DESTROY */
    public static final GameEvent f_157794_ = new GameEvent();
}
