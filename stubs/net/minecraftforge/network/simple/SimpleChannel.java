// Stand-in for Forge: SimpleChannel, TODO. Not the real code.
package net.minecraftforge.network.simple;

public class SimpleChannel {
}
