// Stand-in for Mixin: CallbackInfo, TODO. Not the real code.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
}
