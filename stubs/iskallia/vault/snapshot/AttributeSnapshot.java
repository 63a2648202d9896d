// Stand-in for Vault Hunters: a player's gear attribute values (no gear here, so each value is the merger's start value). Not the real code.
package iskallia.vault.snapshot;

import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.type.VaultGearAttributeTypeMerger;

public class AttributeSnapshot {
    public <T, V> V getAttributeValue(VaultGearAttribute<T> attribute, VaultGearAttributeTypeMerger<T, V> merger) {
        return merger.getBaseValue();
    }
}
