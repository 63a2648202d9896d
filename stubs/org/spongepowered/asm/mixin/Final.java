// Stand-in for Mixin: marks a shadowed final field. Not the real code.
package org.spongepowered.asm.mixin;

public @interface Final {
}
