/*
 * Folds master grants from CompanionUnlocksConfig into three CompanionVariantUnlockData queries by
 * asking the config on every call instead of storing anything. isUnlocked and lock are cut short
 * at HEAD for granted pairs, so their stock bodies never run for them, while getUnlocked is
 * patched at RETURN on a copy of the stock set.
 */
package hu.sellalix.lotusnetwork.mixin.companion;

import hu.sellalix.lotusnetwork.companion.CompanionUnlocksConfig;

import iskallia.vault.world.data.CompanionVariantUnlockData;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets {@link CompanionUnlocksConfig} master grants override the per-player variant
 * unlocks of {@link CompanionVariantUnlockData} without writing them into its data:
 * master-granted variants always count as unlocked, cannot be locked, and are merged
 * into the result of {@code getUnlocked}.
 */
@Mixin(value = CompanionVariantUnlockData.class, remap = false)
public abstract class CompanionVariantUnlockDataMixin {

    @Inject(method = "isUnlocked", at = @At("HEAD"), cancellable = true, remap = false)
    private void lotus$masterUnlock(UUID playerId, String variantId,
                                    CallbackInfoReturnable<Boolean> cir) {
        // Cancelling with true skips the stock lookup; pairs without a grant fall through to it
        // unchanged.
        if (CompanionUnlocksConfig.get().isMasterGranted(playerId, variantId)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "lock", at = @At("HEAD"), cancellable = true, remap = false)
    private void lotus$blockLockingMasterGrants(UUID playerId, String variantId,
                                                CallbackInfoReturnable<Boolean> cir) {
        if (CompanionUnlocksConfig.get().isMasterGranted(playerId, variantId)) {
            // Returning false reports that nothing was locked and leaves the stored unlock data
            // untouched.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "getUnlocked", at = @At("RETURN"), cancellable = true, remap = false)
    private void lotus$includeMasterGrants(UUID playerId, CallbackInfoReturnable<Set<String>> cir) {
        Set<String> master = CompanionUnlocksConfig.get().getMasterGrantedFor(playerId);
        // With no grants the stock set is returned as is, with no copy made.
        if (master.isEmpty()) return;

        // Copies into a new HashSet so the set from the stock method is never modified; overlaps
        // collapse, e.g. {a,b} plus {b,c} gives {a,b,c}.
        Set<String> merged = new HashSet<>((Collection<String>) cir.getReturnValue());
        merged.addAll(master);
        cir.setReturnValue(merged);
    }
}
