// Stand-in for Vault Hunters: PetModelType, TODO. Not the real code.
package iskallia.vault.entity.entity.pet;

public class PetModelType {
}
