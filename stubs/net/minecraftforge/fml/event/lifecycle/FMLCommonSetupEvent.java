// Stand-in for Forge: common setup, posted on the mod bus. Not the real code.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
