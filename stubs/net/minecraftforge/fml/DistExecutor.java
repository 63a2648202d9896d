// Stand-in for Forge: DistExecutor, TODO. Not the real code.
package net.minecraftforge.fml;

public class DistExecutor {
}
