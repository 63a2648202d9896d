// Stand-in for Vault Hunters: a typed key -> value holder (vaults, objectives, stats). Not the real code.
package iskallia.vault.core.data;

import iskallia.vault.core.data.key.FieldKey;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.UnaryOperator;

@SuppressWarnings("unchecked")
public class DataObject<T extends DataObject<T>> {
    private final Map<FieldKey<?>, Object> values = new HashMap<>();

    public <V> V get(FieldKey<V> key) { return (V) values.get(key); }

    public <V> Optional<V> getOptional(FieldKey<V> key) { return Optional.ofNullable(get(key)); }

    public <V> V getOr(FieldKey<V> key, V fallback) { V v = get(key); return v == null ? fallback : v; }

    public boolean has(FieldKey<?> key) { return values.containsKey(key); }

    public <V> T set(FieldKey<V> key, V value) { values.put(key, value); return (T) this; }

    public <V> T modifyIfPresent(FieldKey<V> key, UnaryOperator<V> action) {
        if (has(key)) set(key, action.apply(get(key)));
        return (T) this;
    }
}
