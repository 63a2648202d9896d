// Stand-in for Vault Hunters: ReleasingCompanionEntity, TODO. Not the real code.
package iskallia.vault.entity.entity;

public class ReleasingCompanionEntity {
}
