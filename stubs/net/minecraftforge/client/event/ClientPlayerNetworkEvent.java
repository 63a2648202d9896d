// Stand-in for Forge: ClientPlayerNetworkEvent, TODO. Not the real code.
package net.minecraftforge.client.event;

public class ClientPlayerNetworkEvent {
    public static class LoggedInEvent {
    }
    public static class LoggedOutEvent {
    }
}
