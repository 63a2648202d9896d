// Stand-in for Forge: CapabilityFluidHandler, TODO. Not the real code.
package net.minecraftforge.fluids.capability;

public class CapabilityFluidHandler {
}
