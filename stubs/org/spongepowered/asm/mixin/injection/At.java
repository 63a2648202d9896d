// Stand-in for Mixin: At, TODO. Not the real code.
package org.spongepowered.asm.mixin.injection;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface At {
}
