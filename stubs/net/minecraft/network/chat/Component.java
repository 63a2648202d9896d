// Stand-in for Minecraft 1.18.2: Component, TODO. Not the real code.
package net.minecraft.network.chat;

public class Component {
    public static class Serializer {
    }
}
