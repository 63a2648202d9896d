// Stand-in for Forge: DeferredRegister, TODO. Not the real code.
package net.minecraftforge.registries;

public class DeferredRegister<T> {
}
