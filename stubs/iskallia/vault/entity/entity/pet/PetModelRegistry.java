// Stand-in for Vault Hunters: PetModelRegistry, TODO. Not the real code.
package iskallia.vault.entity.entity.pet;

public class PetModelRegistry {
}
