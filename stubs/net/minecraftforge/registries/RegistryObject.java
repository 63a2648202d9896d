// Stand-in for Forge: RegistryObject, TODO. Not the real code.
package net.minecraftforge.registries;

public class RegistryObject<T> {
}
