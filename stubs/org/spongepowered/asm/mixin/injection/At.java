// Stand-in for Mixin: an injection point. Not the real code.
package org.spongepowered.asm.mixin.injection;

public @interface At {
    String value();

    String target() default "";

    boolean remap() default true;
}
