// Stand-in for Forge: a fluid container (amounts in millibuckets). Not the real code.
package net.minecraftforge.fluids.capability;

public interface IFluidHandler {
    enum FluidAction { EXECUTE, SIMULATE }

    /** Returns the amount drained. */
    int drain(int maxDrain, FluidAction action);
}
