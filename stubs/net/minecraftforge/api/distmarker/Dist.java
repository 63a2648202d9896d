// Stand-in for Forge: Dist, TODO. Not the real code.
package net.minecraftforge.api.distmarker;

public class Dist {
}
