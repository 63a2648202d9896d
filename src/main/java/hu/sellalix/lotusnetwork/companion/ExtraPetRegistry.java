/*
 * Builds a fixed set of extra companion variants once, when the class is initialised. They are
 * held in two public maps: one keyed by lowercase variant id and one grouped by lowercase
 * category. `CompanionScrollItem` and `CompanionUnlockAnnouncer` consult the id map before
 * anything else.
 */
package hu.sellalix.lotusnetwork.companion;

import iskallia.vault.entity.entity.pet.PetHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ExtraPetRegistry {

    /**
     * Insertion order is kept, so iteration follows the registration order below.
     */
    public static final Map<String, PetHelper.PetVariant> EXTRA_VARIANTS = new LinkedHashMap<>();
    public static final Map<String, List<PetHelper.PetVariant>> VARIANTS_BY_CATEGORY = new LinkedHashMap<>();

    static {
        // — Lotus categories —
        register("lotus", "lotus_frog",    "Sprinkles", 0.75f, false);
        register("lotus", "frozen_fish",   "FrozenFish",   0.75f);
        register("lotus", "choccy_hamster","ChoccyHamster",0.75f);
        register("lotus", "foxxy",         "Foxxy",        0.75f);
        register("lotus", "harry_duck",    "HarryDuck",    0.75f);
        register("lotus", "maya_moth",     "MayaMoth",     0.75f);
        register("lotus", "otter",         "Otter",        0.75f);
        register("lotus", "platypus",      "Platypus",     0.75f);
        register("lotus", "hedgehog",      "Hedgehog",     0.75f);
        register("lotus", "pixie",         "Pixie",        0.75f);
    }

    private static void register(String category, String id, String name, float size) {
        register(category, id, name, size, true);
    }

    /**
     * Ids are lowercased, and the model, texture and animation paths under the "lotusnetwork"
     * namespace derive from the id. For example, "otter" maps to "geo/otter.geo.json" and
     * "textures/entity/otter.png". `size` is used for both dimensions.
     */
    private static void register(String category, String id, String name, float size, boolean requiresUnlock) {
        String cat = category.toLowerCase(Locale.ROOT);
        String vid = id.toLowerCase(Locale.ROOT);

        PetHelper.PetVariant variant = new PetHelper.PetVariant(
                vid,
                name,
                false,
                requiresUnlock,
                PetHelper.PetTrait.Builder.defaultPet().addSleep().build(),
                new PetHelper.PetRenderData(
                        new ResourceLocation("lotusnetwork", "geo/" + vid + ".geo.json"),
                        new ResourceLocation("lotusnetwork", "textures/entity/" + vid + ".png"),
                        new ResourceLocation("lotusnetwork", "animations/" + vid + ".animation.json")
                ),
                new PetHelper.PetDimensions(size, size)
        );

        EXTRA_VARIANTS.put(vid, variant);
        // A repeated id would replace the entry in `EXTRA_VARIANTS` but still be appended again to
        // its category list.
        VARIANTS_BY_CATEGORY.computeIfAbsent(cat, k -> new ArrayList<>()).add(variant);
    }
}
