// Stand-in for Forge: FMLEnvironment, TODO. Not the real code.
package net.minecraftforge.fml.loading;

public class FMLEnvironment {
}
