// Stand-in for Mixin: changes one argument of a call (not applied here). Not the real code.
package org.spongepowered.asm.mixin.injection;

public @interface ModifyArg {
    String[] method();

    At at();

    int index() default -1;

    boolean remap() default true;
}
