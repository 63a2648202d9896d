/*
 * Registers the lotusnetwork.mixins.json configuration with Mixin when the connector is invoked.
 */
package hu.sellalix.lotusnetwork.mixin;

import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.connect.IMixinConnector;

public class MixinConnector implements IMixinConnector {

    @Override
    public void connect() {
        Mixins.addConfigurations("lotusnetwork.mixins.json");
    }
}
