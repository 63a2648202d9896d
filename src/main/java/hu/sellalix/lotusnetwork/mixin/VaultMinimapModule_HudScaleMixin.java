/*
 * Enlarges the vault minimap by multiplying the scale returned from VaultMinimapModule.getScale by
 * a fixed factor, except where VaultHelperGate reports helpers blocked, where the stock scale is
 * kept.
 */
package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.client.render.hud.module.vault.VaultMinimapModule;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = VaultMinimapModule.class, remap = false)
public abstract class VaultMinimapModule_HudScaleMixin {

    /**
     * Multiplier applied over the vault-mod base minimap scale.
     */
    private static final float LOTUS$HUD_SCALE_MULTIPLIER = 2.5f;

    @Inject(method = "getScale", at = @At("RETURN"), cancellable = true, remap = false)
    private void lotus$enlargeMinimap(CallbackInfoReturnable<Float> cir) {
        if (VaultHelperGate.isBlockedHere()) return;
        // Scales the already computed return value, so a base scale of 1.0 becomes 2.5 and any
        // vault-mod scale is multiplied too.
        cir.setReturnValue(cir.getReturnValueF() * LOTUS$HUD_SCALE_MULTIPLIER);
    }
}
