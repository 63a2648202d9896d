package hu.sellalix.lotusnetwork.mixin.companion;

import hu.sellalix.lotusnetwork.companion.LotusPetCategory;
import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.entity.entity.pet.PetHelper;
import iskallia.vault.entity.entity.pet.PetModelType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hooks into {@link PetModelType#register()} to register Lotus-custom pet
 * categories ({@link LotusPetCategory}), and into
 * {@link PetModelType#getVariants(UUID)} to hide the variants of those categories
 * where {@link VaultHelperGate} blocks helpers.
 */
@Mixin(value = PetModelType.class, remap = false)
public class PetModelTypeRegisterMixin {

    /** Register Lotus-custom pet categories after vault-mod's stock categories. */
    @Inject(method = "register", at = @At("TAIL"), remap = false)
    private static void lotus$registerCategory(CallbackInfo ci) {
        // Runs at TAIL so Lotus categories register after the stock ones.
        LotusPetCategory.register();
    }

    /**
     * Returns no variants for a Lotus category while helpers are blocked here.
     */
    @Inject(method = "getVariants(Ljava/util/UUID;)Ljava/util/List;",
            at = @At("RETURN"),
            cancellable = true, remap = false)
    private void lotus$gateVariantsByHelper(UUID playerId,
            CallbackInfoReturnable<List<PetHelper.PetVariant>> cir) {
        // The cast is needed to reach the target class's methods from mixin code.
        PetModelType self = (PetModelType) (Object) this;
        if (LotusPetCategory.isLotusCategory(self.getId()) && VaultHelperGate.isBlockedHere()) {
            // A fresh mutable list is returned on each call, so a caller that changes it affects
            // no other result.
            cir.setReturnValue(new ArrayList<>());
        }
    }
}
