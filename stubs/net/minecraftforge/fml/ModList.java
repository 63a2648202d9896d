// Stand-in for Forge: ModList, TODO. Not the real code.
package net.minecraftforge.fml;

public class ModList {
}
