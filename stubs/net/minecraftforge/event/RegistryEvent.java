// Stand-in for Forge: RegistryEvent, TODO. Not the real code.
package net.minecraftforge.event;

public class RegistryEvent {
    public static class Register<T> {
    }
}
