// Stand-in for Vault Hunters: a typed key into a DataObject. Not the real code.
package iskallia.vault.core.data.key;

public final class FieldKey<V> {
    private final String name;

    public FieldKey(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
