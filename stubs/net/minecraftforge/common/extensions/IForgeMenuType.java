// Stand-in for Forge: IForgeMenuType, TODO. Not the real code.
package net.minecraftforge.common.extensions;

public class IForgeMenuType {
}
