// Stand-in for Mixin: handed to an injected callback; cancel() is refused when not cancellable (nothing weaves, so no target returns early). Not the real code.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private final String id;
    private final boolean cancellable;

    public CallbackInfo(String id, boolean cancellable) {
        this.id = id;
        this.cancellable = cancellable;
    }

    public String getId() { return id; }

    public void cancel() {
        // Mixin throws CancellationException here instead.
        if (!cancellable) throw new IllegalStateException("Callback " + id + " is not cancellable");
    }
}
