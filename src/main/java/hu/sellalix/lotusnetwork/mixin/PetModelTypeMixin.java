/*
 * Extends the list that PetModelType.getVariants returns for a player by adding the registered
 * extra variants, only on the PUG model and only for variants that PetHelper.isClientUnlocked
 * accepts.
 */
package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.companion.ExtraPetRegistry;

import iskallia.vault.entity.entity.pet.PetHelper;
import iskallia.vault.entity.entity.pet.PetModelType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PetModelType.class, remap = false)
public class PetModelTypeMixin {

    @Inject(method = "getVariants(Ljava/util/UUID;)Ljava/util/List;", at = @At("RETURN"), cancellable = true, remap = false)
    private void injectExtraVariants(@NotNull UUID playerId, CallbackInfoReturnable<List<PetHelper.PetVariant>> cir) {
        // Every other model type keeps its original list.
        if ((Object)this != PetModelType.PUG) return;
        List<PetHelper.PetVariant> list = new ArrayList<>(cir.getReturnValue());
        
        ExtraPetRegistry.EXTRA_VARIANTS.forEach((id, variant) -> {
            // An entry whose type equals the id, ignoring case, keeps that variant out, so
            // repeated calls never add duplicates.
            if (PetHelper.isClientUnlocked(variant) && list.stream().noneMatch(v -> v.type().equalsIgnoreCase(id))) {
                list.add(variant);
            }
        });
        cir.setReturnValue(list);
    }
}
