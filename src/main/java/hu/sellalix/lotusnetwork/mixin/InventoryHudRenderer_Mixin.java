/*
 * Appends three Lotus HUD modules, for greed coins, greed reputation and a spectator vault timer,
 * to the vault HUD renderer's module list after the renderer builds its own modules. This lets
 * them render through the same pipeline as the built-in modules. Nothing is added where the gate
 * does not allow it.
 */
package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.client.hud.GreedCoinHudModule;
import hu.sellalix.lotusnetwork.client.hud.GreedReputationHudModule;
import hu.sellalix.lotusnetwork.client.hud.SpectatorVaultTimerHudModule;
import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.client.render.InventoryHudRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds Lotus HUD modules to the Vault's HUD renderer pipeline.
 * Completely client-side.
 */
@OnlyIn(Dist.CLIENT)
@Mixin(value = InventoryHudRenderer.class, remap = false)
public class InventoryHudRenderer_Mixin {

    /**
     * Injecting at the tail places these modules after the built-in ones in list order.
     */
    @Inject(method = "initModules", at = @At("TAIL"), remap = false)
    private static void lotus$addLotusModules(CallbackInfo ci) {
        // The gate is read only when modules are initialized; a disallowed context leaves the
        // built-in list untouched.
        if (!VaultHelperGate.isAllowedHere()) return;
        InventoryHudRenderer.getModules().add(new GreedCoinHudModule());
        InventoryHudRenderer.getModules().add(new GreedReputationHudModule());
        InventoryHudRenderer.getModules().add(new SpectatorVaultTimerHudModule());
    }
}
