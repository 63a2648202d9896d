// Stand-in for Mixin: a callback of a method with a result; setReturnValue cancels with that value. Not the real code.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R returnValue;

    public CallbackInfoReturnable(String id, boolean cancellable, R returnValue) {
        super(id, cancellable);
        this.returnValue = returnValue;
    }

    public void setReturnValue(R returnValue) {
        cancel();
        this.returnValue = returnValue;
    }

    public R getReturnValue() { return returnValue; }

    public float getReturnValueF() { return (Float) returnValue; }

    public int getReturnValueI() { return (Integer) returnValue; }

    public boolean getReturnValueZ() { return (Boolean) returnValue; }
}
