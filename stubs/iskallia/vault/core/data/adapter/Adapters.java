// Stand-in for Vault Hunters: Adapters, TODO. Not the real code.
package iskallia.vault.core.data.adapter;

public class Adapters {
}
