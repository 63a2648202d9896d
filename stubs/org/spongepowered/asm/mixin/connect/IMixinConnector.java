// Stand-in for Mixin: a mod's hook to add its mixin configs. Not the real code.
package org.spongepowered.asm.mixin.connect;

public interface IMixinConnector {
    void connect();
}
