// Stand-in for Vault Hunters: a gear stack's attribute values, kept as text under the stack tag "vaultGear". Not the real code.
package iskallia.vault.gear.data;

import iskallia.vault.gear.attribute.VaultGearAttribute;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class AttributeGearData {
    private final Map<String, String> values = new LinkedHashMap<>();

    public static AttributeGearData read(ItemStack stack) {
        AttributeGearData data = new AttributeGearData();
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            CompoundTag gear = tag.m_128469_("vaultGear");
            gear.m_128431_().forEach(key -> data.values.put(key, gear.m_128461_(key)));
        }
        return data;
    }

    public <T> void createOrReplaceAttributeValue(VaultGearAttribute<T> attribute, T value) {
        values.put(String.valueOf(attribute.getRegistryName()), String.valueOf(value));
    }

    /** The value's text (an enum's name). */
    public Optional<String> getAttributeValue(VaultGearAttribute<?> attribute) {
        return Optional.ofNullable(values.get(String.valueOf(attribute.getRegistryName())));
    }

    public void write(ItemStack stack) {
        CompoundTag gear = new CompoundTag();
        values.forEach(gear::m_128359_);
        stack.m_41784_().m_128365_("vaultGear", gear);
    }
}
