// Stand-in for Mixin: CallbackInfoReturnable, TODO. Not the real code.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<T> {
}
