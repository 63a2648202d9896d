// Stand-in for Mixin: Mixins, TODO. Not the real code.
package org.spongepowered.asm.mixin;

public class Mixins {
}
