// Stand-in for Vault Hunters: folds an attribute's values on a player's gear into one (start value and step). Not the real code.
package iskallia.vault.gear.attribute.type;

import java.util.function.BiFunction;

public class VaultGearAttributeTypeMerger<T, V> {
    private final V baseValue;
    private final BiFunction<V, T, V> merger;

    public VaultGearAttributeTypeMerger(V baseValue, BiFunction<V, T, V> merger) {
        this.baseValue = baseValue;
        this.merger = merger;
    }

    public static VaultGearAttributeTypeMerger<Float, Float> floatSum() {
        return new VaultGearAttributeTypeMerger<>(0F, Float::sum);
    }

    public V getBaseValue() { return baseValue; }

    public V merge(V merged, T value) { return merger.apply(merged, value); }
}
