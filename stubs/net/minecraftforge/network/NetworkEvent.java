// Stand-in for Forge: NetworkEvent, TODO. Not the real code.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
    }
}
