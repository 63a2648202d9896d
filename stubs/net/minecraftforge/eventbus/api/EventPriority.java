// Stand-in for Forge: EventPriority, TODO. Not the real code.
package net.minecraftforge.eventbus.api;

public class EventPriority {
}
