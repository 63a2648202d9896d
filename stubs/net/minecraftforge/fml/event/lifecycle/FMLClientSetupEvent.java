// Stand-in for Forge: FMLClientSetupEvent, TODO. Not the real code.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
