// Stand-in for Forge: the fluid handler of an item stack. Not the real code.
package net.minecraftforge.fluids.capability;

public interface IFluidHandlerItem extends IFluidHandler {
}
