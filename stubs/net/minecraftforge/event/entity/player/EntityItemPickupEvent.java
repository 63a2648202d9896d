// Stand-in for Forge: EntityItemPickupEvent, TODO. Not the real code.
package net.minecraftforge.event.entity.player;

public class EntityItemPickupEvent {
}
