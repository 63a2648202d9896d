// Stand-in for Mixin: IMixinConnector, TODO. Not the real code.
package org.spongepowered.asm.mixin.connect;

public interface IMixinConnector {
}
