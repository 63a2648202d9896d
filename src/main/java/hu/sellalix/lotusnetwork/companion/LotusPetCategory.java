package hu.sellalix.lotusnetwork.companion;

import iskallia.vault.entity.entity.pet.PetHelper;
import iskallia.vault.entity.entity.pet.PetModelRegistry;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registers the Lotus companion categories from {@link ExtraPetRegistry} in Vault
 * Hunters' {@link PetModelRegistry}. {@link #register} runs its work only once.
 */
public final class LotusPetCategory {

    /**
     * Set before the loop, so a failure partway through is not retried on a later call.
     */
    private static boolean registered = false;

    private LotusPetCategory() {}

    /** True if {@code category} is one Lotus registers its own pet model for. */
    public static boolean isLotusCategory(String category) {
        // Category keys are matched in lower case, so the lookup ignores case.
        return category != null
                && ExtraPetRegistry.VARIANTS_BY_CATEGORY.containsKey(category.toLowerCase(Locale.ROOT));
    }

    /** Register the Lotus pet categories + their models. Safe to call more than once. */
    public static synchronized void register() {
        // The method is synchronized, so concurrent callers cannot both pass this check.
        if (registered) return;
        registered = true;
        // Register every Lotus category's variants, skipping ids that are already
        // registered so an existing model always wins.
        for (Map.Entry<String, List<PetHelper.PetVariant>> e
                : ExtraPetRegistry.VARIANTS_BY_CATEGORY.entrySet()) {
            String categoryId = e.getKey();
            List<PetHelper.PetVariant> variants = e.getValue();
            // A category with no variants is skipped, so no model is registered for it.
            if (variants == null || variants.isEmpty()) continue;
            // Only fills categories that have no model yet; existing registrations are left
            // untouched.
            if (PetModelRegistry.get(categoryId) == null) {
                PetModelRegistry.register(categoryId, variants.toArray(new PetHelper.PetVariant[0]));
            }
        }
    }
}
