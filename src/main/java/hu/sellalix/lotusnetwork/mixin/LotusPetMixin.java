/*
 * Mixin into PetHelper that makes the extra pet variants in ExtraPetRegistry visible through three
 * static lookups: the variant for a type, the model for a type, and the list of pet types. Each
 * injection first calls isIllegalEnvironment, and when that returns true it leaves PetHelper's own
 * behaviour untouched. The variant and model lookups are answered at method head, so the original
 * code never runs for a registered id, while the type list is extended after the original method
 * returns.
 */
package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.network.LotusNetworkHandler;
import hu.sellalix.lotusnetwork.companion.ExtraPetRegistry;
import hu.sellalix.lotusnetwork.util.ClientHelper;

import iskallia.vault.entity.entity.pet.PetHelper;
import iskallia.vault.entity.entity.pet.PetModelType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PetHelper.class, remap = false)
public class LotusPetMixin {

    // Extra pets are only exposed when vaulthelper is present locally, or the client is authorized on a server
    private static boolean isIllegalEnvironment() {
        // A dedicated server checks only whether vaulthelper is loaded, while a client uses that
        // same check in singleplayer and otherwise relies on LotusNetworkHandler's authorization
        // flag.
        if (FMLEnvironment.dist == Dist.DEDICATED_SERVER) {
            return !ModList.get().isLoaded("vaulthelper");
        } else if (FMLEnvironment.dist == Dist.CLIENT) {
            if (ClientHelper.isSingleplayer()) {
                return !ModList.get().isLoaded("vaulthelper");
            } else {
                return !LotusNetworkHandler.isAuthorized();
            }
        }
        // Any other dist value returns false, which lets the extra pets through.
        return false;
    }

    @Inject(method = "getVariant", at = @At("HEAD"), cancellable = true)
    private static void onGetVariant(String petType, CallbackInfoReturnable<Optional<PetHelper.PetVariant>> cir) {
        if (isIllegalEnvironment()) return;
        // The id is lowercased before lookup, so registry keys must be lower case to match, e.g.
        // "Lotus_Frog" finds the key "lotus_frog".
        if (ExtraPetRegistry.EXTRA_VARIANTS.containsKey(petType.toLowerCase())) {
            cir.setReturnValue(Optional.of(ExtraPetRegistry.EXTRA_VARIANTS.get(petType.toLowerCase())));
        }
    }

    @Inject(method = "getModel", at = @At("HEAD"), cancellable = true)
    private static void onGetModel(String petType, CallbackInfoReturnable<Optional<PetModelType>> cir) {
        if (isIllegalEnvironment()) return;
        if (ExtraPetRegistry.EXTRA_VARIANTS.containsKey(petType.toLowerCase())) {
            // Every extra pet reports the PUG model, the same model whose variant list
            // PetModelTypeMixin extends.
            cir.setReturnValue(Optional.of(PetModelType.PUG));
        }
    }

    @Inject(method = "getPetTypes", at = @At("RETURN"), cancellable = true)
    private static void onGetPetTypes(CallbackInfoReturnable<List<String>> cir) {
        if (isIllegalEnvironment()) return;
        // The original result is copied before appending, which leaves it unchanged; ids it
        // already holds are skipped, so no type is listed twice.
        List<String> types = new ArrayList<>(cir.getReturnValue());
        for (String id : ExtraPetRegistry.EXTRA_VARIANTS.keySet()) {
            if (!types.contains(id)) types.add(id);
        }
        cir.setReturnValue(types);
    }
}
