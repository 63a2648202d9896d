// Stand-in for Vault Hunters: AttributeSnapshot, TODO. Not the real code.
package iskallia.vault.snapshot;

public class AttributeSnapshot {
}
