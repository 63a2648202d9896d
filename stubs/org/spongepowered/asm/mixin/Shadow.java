// Stand-in for Mixin: Shadow, TODO. Not the real code.
package org.spongepowered.asm.mixin;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Shadow {
}
