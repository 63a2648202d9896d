/*
 * Holds the extra pet variants keyed by id, filled once by the static initializer when the class
 * loads.
 */
package hu.sellalix.lotusnetwork.registry;

import iskallia.vault.entity.entity.pet.PetHelper;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ExtraPetRegistry {
    public static final Map<String, PetHelper.PetVariant> EXTRA_VARIANTS = new HashMap<>();

    static {
        register("lotus_frog", "Sprinkles", 0.75f);
    }

    /**
     * The geo model, texture and animation paths are built from the id in the lotusnetwork
     * namespace, e.g. lotus_frog gives geo/lotus_frog.geo.json, and size is used for both
     * dimensions.
     */
    private static void register(String id, String name, float size) {
        EXTRA_VARIANTS.put(id, new PetHelper.PetVariant(
            id, name, false, true, 
            PetHelper.PetTrait.Builder.defaultPet().addSleep().build(), 
            new PetHelper.PetRenderData(
                new ResourceLocation("lotusnetwork",   "geo/" + id + ".geo.json"),
                new ResourceLocation("lotusnetwork", "textures/entity/" + id + ".png"),
                new ResourceLocation("lotusnetwork", "animations/" + id + ".animation.json")
            ), 
            new PetHelper.PetDimensions(size, size)
        ));
    }
}
