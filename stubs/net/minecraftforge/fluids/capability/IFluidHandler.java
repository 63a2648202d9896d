// Stand-in for Forge: IFluidHandler, TODO. Not the real code.
package net.minecraftforge.fluids.capability;

public class IFluidHandler {
    public static class FluidAction {
    }
}
