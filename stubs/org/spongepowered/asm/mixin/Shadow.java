// Stand-in for Mixin: marks a member that stands for the target's own. Not the real code.
package org.spongepowered.asm.mixin;

public @interface Shadow {
}
