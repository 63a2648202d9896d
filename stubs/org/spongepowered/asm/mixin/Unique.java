// Stand-in for Mixin: marks a member the mixin adds. Not the real code.
package org.spongepowered.asm.mixin;

public @interface Unique {
}
