// Stand-in for Vault Hunters: PetHelper, TODO. Not the real code.
package iskallia.vault.entity.entity.pet;

public class PetHelper {
    public static class PetDimensions {
    }
    public static class PetRenderData {
    }
    public static class PetTrait {
    }
    public static class PetVariant {
    }
}
