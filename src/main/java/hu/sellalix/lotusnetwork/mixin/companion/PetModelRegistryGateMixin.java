package hu.sellalix.lotusnetwork.mixin.companion;

import hu.sellalix.lotusnetwork.companion.LotusPetCategory;
import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.entity.entity.pet.PetModelRegistry;
import iskallia.vault.entity.entity.pet.PetModelType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hides Lotus's {@link LotusPetCategory custom pet categories} from
 * {@link PetModelRegistry#getAll()} while {@link VaultHelperGate#isBlockedHere()}
 * reports that helpers are blocked.
 */
@Mixin(value = PetModelRegistry.class, remap = false)
public class PetModelRegistryGateMixin {

    /** Filters Lotus categories out of the result of {@code getAll}; the result is
     * only replaced when it actually contains a Lotus category. */
    @Inject(method = "getAll", at = @At("RETURN"), cancellable = true, remap = false)
    private static void lotus$gateLotusCategories(CallbackInfoReturnable<Collection<PetModelType>> cir) {
        // Outside blocked contexts the registry result passes through unchanged.
        if (!VaultHelperGate.isBlockedHere()) return;

        Collection<PetModelType> all = cir.getReturnValue();
        if (all == null || all.isEmpty()) return;

        boolean hasLotus = false;
        for (PetModelType type : all) {
            if (LotusPetCategory.isLotusCategory(type.getId())) { hasLotus = true; break; }
        }
        // Skipping the rebuild when nothing matches keeps the original collection instance.
        if (!hasLotus) return;

        List<PetModelType> filtered = new ArrayList<>(all.size());
        for (PetModelType type : all) {
            if (!LotusPetCategory.isLotusCategory(type.getId())) filtered.add(type);
        }
        // The filtered result is read-only, so callers cannot add to it.
        cir.setReturnValue(Collections.unmodifiableCollection(filtered));
    }
}
