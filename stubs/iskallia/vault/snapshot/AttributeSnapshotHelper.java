// Stand-in for Vault Hunters: AttributeSnapshotHelper, TODO. Not the real code.
package iskallia.vault.snapshot;

public class AttributeSnapshotHelper {
}
