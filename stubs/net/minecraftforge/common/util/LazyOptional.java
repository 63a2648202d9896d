// Stand-in for Forge: LazyOptional, TODO. Not the real code.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
}
