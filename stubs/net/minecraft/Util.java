// Stand-in for Minecraft 1.18.2: Util, TODO. Not the real code.
package net.minecraft;

public class Util {
}
