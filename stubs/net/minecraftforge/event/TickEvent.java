// Stand-in for Forge: TickEvent, TODO. Not the real code.
package net.minecraftforge.event;

public class TickEvent {
    public static class ClientTickEvent {
    }
    public static class Phase {
    }
    public static class ServerTickEvent {
    }
}
