/*
 * Corrects the soul quantity row of the player statistics screen so it includes prestige bonuses.
 * After getStatListPlayer returns, the injection sums the SOUL_CHANCE values of unlocked prestige
 * powers, and when that sum is non-zero it finds the row whose label matches the soul quantity
 * attribute name and swaps in a new row. The new row's value comes from getSoulChanceWithPrestige,
 * which reads the shadowed player's gear attributes and repeats the same prestige sum; it is
 * passed as a supplier, not computed at swap time.
 */
package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.client.data.ClientPrestigePowersData;
import iskallia.vault.client.gui.screen.player.StatisticsElementContainerScreenData;
import iskallia.vault.client.gui.screen.player.element.StatLabelElementBuilder;
import iskallia.vault.gear.attribute.type.VaultGearAttributeTypeMerger;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.skill.base.Skill;
import iskallia.vault.skill.prestige.PlayerStatPrestigePower;
import iskallia.vault.snapshot.AttributeSnapshot;
import iskallia.vault.snapshot.AttributeSnapshotHelper;
import iskallia.vault.util.calc.PlayerStat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.TextColor;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = StatisticsElementContainerScreenData.class, remap = false)
public class SoulQuantityStatMixin {
    /**
     * The screen's player; its attribute snapshot supplies the gear part of the value.
     */
    @Shadow
    protected Player player;

    /**
     * Calculates the total soul quantity including prestige bonuses.
     */
    private float getSoulChanceWithPrestige() {
        // Step 1: gear soul quantity
        float soulChance = 0f;
        AttributeSnapshot snapshot = AttributeSnapshotHelper.getInstance().getSnapshot(this.player);
        soulChance += snapshot.getAttributeValue(ModGearAttributes.SOUL_QUANTITY, VaultGearAttributeTypeMerger.floatSum());
        // The percentile attribute scales only the flat gear total and is applied before prestige,
        // so prestige points are never multiplied: flat 0.2 with percentile 0.5 gives 0.2 + 0.1 =
        // 0.3, and a prestige power worth 0.1 then makes 0.4.
        soulChance += snapshot.getAttributeValue(ModGearAttributes.SOUL_QUANTITY_PERCENTILE, VaultGearAttributeTypeMerger.floatSum()) * soulChance;

        // Step 2: prestige SOUL_CHANCE, read directly from the unlocked prestige powers
        for (PlayerStatPrestigePower power : ClientPrestigePowersData.getTree().getAll(PlayerStatPrestigePower.class, Skill::isUnlocked)) {
            // Same filter as the loop in the injection, stat SOUL_CHANCE and no enemy set; that
            // loop decides whether to swap the row and this one decides its value, so the two must
            // stay in step.
            if (power.getStat() == PlayerStat.SOUL_CHANCE && power.getEnemy() == null) {
                soulChance += power.getValue();
            }
        }

        return soulChance;
    }

    /**
     * After getStatListPlayer() returns, swap the soul quantity entry
     * with our own that uses the full corrected calculation.
     */
    @Inject(method = "getStatListPlayer", at = @At("RETURN"), cancellable = true, remap = false)
    private void lotus$fixSoulQuantityWithPrestige(CallbackInfoReturnable<List<StatLabelElementBuilder<?>>> cir) {
        // When the gate blocks, the list returned by the original method is kept unchanged.
        if (VaultHelperGate.isBlockedHere()) {
            return;
        }
        // Only intervene if there are actually prestige bonuses to apply
        float prestigeBonus = 0f;
        for (PlayerStatPrestigePower power : ClientPrestigePowersData.getTree().getAll(PlayerStatPrestigePower.class, Skill::isUnlocked)) {
            if (power.getStat() == PlayerStat.SOUL_CHANCE && power.getEnemy() == null) {
                prestigeBonus += power.getValue();
            }
        }
        // Exact zero covers no matching power and values that cancel, such as 0.1 and -0.1; either
        // way the original row stays.
        if (prestigeBonus == 0f)
            return;
        // Find the soul quantity entry by its gear attribute label and replace it
        List<StatLabelElementBuilder<?>> list = new ArrayList<>(cir.getReturnValue());
        String soulQuantityName = ModGearAttributes.SOUL_QUANTITY.getReader().getModifierName();
        for (int i = 0; i < list.size(); i++) {
            StatLabelElementBuilder<?> b = list.get(i);
            try {
                // The label is only reachable through the private labelSupplier field; if that
                // field is missing or the supplier is null, the exception is swallowed and the
                // entry skipped, and the unchanged copy is still returned.
                Field labelField = StatLabelElementBuilder.class.getDeclaredField("labelSupplier");
                labelField.setAccessible(true);
                Supplier<String> labelSupplier = (Supplier<String>) labelField.get(b);
                // Case-insensitive match against the attribute's modifier name; a null label never
                // matches.
                if (soulQuantityName.equalsIgnoreCase(labelSupplier.get())) {
                    // Create new builder with the corrected value supplier
                    StatLabelElementBuilder<Float> fixed = new StatLabelElementBuilder<>(
                            () -> soulQuantityName,
                            () -> List.of(ModConfigs.MENU_PLAYER_STAT_DESCRIPTIONS.getModGearAttributeDescriptionFor(ModGearAttributes.SOUL_QUANTITY.getRegistryName())),
                            this::getSoulChanceWithPrestige,
                            value -> ModGearAttributes.SOUL_QUANTITY.getReader().getValueDisplay(value),
                            TextColor.m_131266_(0)
                    );
                    // Only the first matching row is replaced.
                    list.set(i, fixed);
                    break;
                }
            } catch (Exception ignored) {}
        }
        cir.setReturnValue(list);
    }
}
