// Stand-in for Minecraft 1.18.2: KeyMapping, TODO. Not the real code.
package net.minecraft.client;

public class KeyMapping {
}
