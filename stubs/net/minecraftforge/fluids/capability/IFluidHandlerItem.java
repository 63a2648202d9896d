// Stand-in for Forge: IFluidHandlerItem, TODO. Not the real code.
package net.minecraftforge.fluids.capability;

public class IFluidHandlerItem {
}
