// Stand-in for Forge: NetworkHooks, TODO. Not the real code.
package net.minecraftforge.network;

public class NetworkHooks {
}
