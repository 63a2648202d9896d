// Stand-in for Vault Hunters: the pet model categories by id. Not the real code.
package iskallia.vault.entity.entity.pet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class PetModelRegistry {
    private static final Map<String, PetModelType> TYPES = new LinkedHashMap<>();

    static { TYPES.put(PetModelType.PUG.getId(), PetModelType.PUG); }

    public static PetModelType get(String id) { return TYPES.get(id); }

    public static Collection<PetModelType> getAll() { return new ArrayList<>(TYPES.values()); }

    public static void register(PetModelType type) { TYPES.put(type.getId(), type); }

    public static PetModelType register(String id, PetHelper.PetVariant... variants) {
        PetModelType type = new PetModelType(id, variants);
        register(type);
        return type;
    }
}
