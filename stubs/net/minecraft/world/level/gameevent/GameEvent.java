// Stand-in for Minecraft 1.18.2: GameEvent, TODO. Not the real code.
package net.minecraft.world.level.gameevent;

public class GameEvent {
}
