// Stand-in for Vault Hunters: TypeSupplierAdapter, TODO. Not the real code.
package iskallia.vault.core.data.adapter.basic;

public class TypeSupplierAdapter<T> {
}
