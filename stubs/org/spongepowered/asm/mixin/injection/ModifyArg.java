// Stand-in for Mixin: ModifyArg, TODO. Not the real code.
package org.spongepowered.asm.mixin.injection;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface ModifyArg {
}
