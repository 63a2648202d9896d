// Stand-in for Vault Hunters: a registry of subtypes by id (id, class, supplier) for typed serialisation. Not the real code.
package iskallia.vault.core.data.adapter.basic;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

public class TypeSupplierAdapter<T> {
    private final Map<String, Supplier<? extends T>> suppliers = new LinkedHashMap<>();
    private final Map<Class<?>, String> ids = new LinkedHashMap<>();

    /** A repeated id or class replaces the earlier registration. */
    public <V extends T> TypeSupplierAdapter<T> register(String id, Class<V> type, Supplier<V> supplier) {
        suppliers.put(id, supplier);
        ids.put(type, id);
        return this;
    }

    /** The id registered for the value's exact class. */
    public Optional<String> getType(T value) {
        return value == null ? Optional.empty() : Optional.ofNullable(ids.get(value.getClass()));
    }

    public Optional<T> create(String id) {
        Supplier<? extends T> supplier = id == null ? null : suppliers.get(id);
        return supplier == null ? Optional.empty() : Optional.of(supplier.get());
    }
}
