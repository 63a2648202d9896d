// Stand-in for Forge: IItemHandlerModifiable, TODO. Not the real code.
package net.minecraftforge.items;

public class IItemHandlerModifiable {
}
