// Stand-in for Forge: client setup, posted on the mod bus (client start only). Not the real code.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
