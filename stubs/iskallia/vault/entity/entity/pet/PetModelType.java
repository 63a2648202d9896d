// Stand-in for Vault Hunters: a pet model category (id and its variants); PUG is the built-in one. Not the real code.
package iskallia.vault.entity.entity.pet;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

public class PetModelType {
    public static final PetModelType PUG = new PetModelType("pug", new PetHelper.PetVariant("pug", "Pug", false, false,
            PetHelper.PetTrait.Builder.defaultPet().build(),
            new PetHelper.PetRenderData(new ResourceLocation("the_vault", "geo/pug.geo.json"),
                    new ResourceLocation("the_vault", "textures/entity/pug.png"),
                    new ResourceLocation("the_vault", "animations/pug.animation.json")),
            new PetHelper.PetDimensions(0.75F, 0.75F)));

    private final String id;
    private final List<PetHelper.PetVariant> variants;

    public PetModelType(String id, PetHelper.PetVariant... variants) {
        this.id = id;
        this.variants = List.of(variants);
    }

    public String getId() { return id; }

    /** The variants of this category (all of them here, whoever asks). */
    public List<PetHelper.PetVariant> getVariants(UUID playerId) { return new ArrayList<>(variants); }

    /** Registers the built-in categories. */
    public static void register() { PetModelRegistry.register(PUG); }
}
