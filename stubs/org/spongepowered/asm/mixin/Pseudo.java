// Stand-in for Mixin: marks a mixin whose target may be absent. Not the real code.
package org.spongepowered.asm.mixin;

public @interface Pseudo {
}
