// Stand-in for Vault Hunters: the gear attributes the mod reads. Not the real code.
package iskallia.vault.init;

import iskallia.vault.VaultMod;
import iskallia.vault.gear.VaultGearState;
import iskallia.vault.gear.attribute.VaultGearAttribute;

public class ModGearAttributes {
    public static final VaultGearAttribute<Float> AREA_OF_EFFECT = new VaultGearAttribute<>(VaultMod.id("area_of_effect"), "Area Of Effect");
    public static final VaultGearAttribute<Float> COOLDOWN_REDUCTION = new VaultGearAttribute<>(VaultMod.id("cooldown_reduction"), "Cooldown Reduction");
    public static final VaultGearAttribute<Float> LUCKY_HIT_CHANCE = new VaultGearAttribute<>(VaultMod.id("lucky_hit_chance"), "Lucky Hit Chance");
    public static final VaultGearAttribute<Float> SOUL_QUANTITY = new VaultGearAttribute<>(VaultMod.id("soul_quantity"), "Soul Quantity");
    public static final VaultGearAttribute<Float> SOUL_QUANTITY_PERCENTILE = new VaultGearAttribute<>(VaultMod.id("soul_quantity_percentile"), "Soul Quantity");
    public static final VaultGearAttribute<VaultGearState> STATE = new VaultGearAttribute<>(VaultMod.id("gear_state"), "State");
}
