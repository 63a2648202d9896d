// Stand-in for Forge: ClientRegistry, TODO. Not the real code.
package net.minecraftforge.client;

public class ClientRegistry {
}
