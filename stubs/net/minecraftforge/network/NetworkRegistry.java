// Stand-in for Forge: NetworkRegistry, TODO. Not the real code.
package net.minecraftforge.network;

public class NetworkRegistry {
}
