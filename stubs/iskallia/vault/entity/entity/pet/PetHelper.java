// Stand-in for Vault Hunters: pet variants and their lookups over the pet model registry. Not the real code.
package iskallia.vault.entity.entity.pet;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

public class PetHelper {
    public record PetVariant(String type, String displayName, boolean special, boolean requiresUnlock,
                             PetTrait trait, PetRenderData renderData, PetDimensions dimensions) {}

    public record PetTrait(boolean sleeps) {
        public static class Builder {
            private boolean sleeps;

            public static Builder defaultPet() { return new Builder(); }

            public Builder addSleep() { sleeps = true; return this; }

            public PetTrait build() { return new PetTrait(sleeps); }
        }
    }

    public record PetRenderData(ResourceLocation model, ResourceLocation texture, ResourceLocation animation) {}

    public record PetDimensions(float width, float height) {}

    public static Optional<PetVariant> getVariant(String petType) {
        return PetModelRegistry.getAll().stream().flatMap(m -> m.getVariants((UUID) null).stream())
                .filter(v -> v.type().equalsIgnoreCase(petType)).findFirst();
    }

    public static Optional<PetModelType> getModel(String petType) {
        return PetModelRegistry.getAll().stream()
                .filter(m -> m.getVariants((UUID) null).stream().anyMatch(v -> v.type().equalsIgnoreCase(petType)))
                .findFirst();
    }

    public static List<String> getPetTypes() {
        List<String> types = new ArrayList<>();
        PetModelRegistry.getAll().forEach(m -> m.getVariants((UUID) null).forEach(v -> types.add(v.type())));
        return types;
    }

    /** Variants without an unlock requirement only; client unlock data is not kept here. */
    public static boolean isClientUnlocked(PetVariant variant) { return !variant.requiresUnlock(); }
}
