// Stand-in for Mixin: a call redirect (not applied here). Not the real code.
package org.spongepowered.asm.mixin.injection;

public @interface Redirect {
    String[] method();

    At at();

    boolean remap() default true;
}
