/*
 * Rewrites the number before the last percent sign in the stat description for area of effect,
 * cooldown reduction and lucky hit chance so that it shows the local player's current value. After
 * the original description is built, the code picks the attribute and its value from the helpers,
 * so any client-side cap bonus raised elsewhere in this mod shows up. It formats that value
 * through the attribute's own value display and strips the result to digits and dots. Other
 * attributes, a missing player or a null description leave the text unchanged.
 */
package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.config.MenuPlayerStatDescriptionConfig;
import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.util.calc.AttributeLimitHelper;
import iskallia.vault.util.calc.LuckyHitHelper;

import java.util.regex.Matcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = MenuPlayerStatDescriptionConfig.class, remap = false)
public class MenuPlayerStatDescription_MaxObtainableMixin {

    @Inject(
            method = "getModGearAttributeDescriptionFor(Lnet/minecraft/resources/ResourceLocation;)Ljava/lang/String;",
            at = @At("RETURN"),
            remap = false,
            cancellable = true
    )
    private void lotus$rewriteMaxObtainable(ResourceLocation resourceLocation, CallbackInfoReturnable<String> cir) {
        if (VaultHelperGate.isBlockedHere()) return;
        if (resourceLocation == null) return;

        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        // Resolve attribute + its current cap
        VaultGearAttribute<?> attr;
        float cap;
        // Attributes are matched by registry name; any other attribute returns early with the
        // original text.
        if (resourceLocation.equals(ModGearAttributes.AREA_OF_EFFECT.getRegistryName())) {
            attr = ModGearAttributes.AREA_OF_EFFECT;
            cap  = AttributeLimitHelper.getAreaOfEffectLimit(player);
        } else if (resourceLocation.equals(ModGearAttributes.COOLDOWN_REDUCTION.getRegistryName())) {
            attr = ModGearAttributes.COOLDOWN_REDUCTION;
            cap  = AttributeLimitHelper.getCooldownReductionLimit(player);
        } else if (resourceLocation.equals(ModGearAttributes.LUCKY_HIT_CHANCE.getRegistryName())) {
            attr = ModGearAttributes.LUCKY_HIT_CHANCE;
            cap  = LuckyHitHelper.getLuckyHitChance(player);
        } else {
            return;
        }

        String desc = cir.getReturnValue();
        if (desc == null) return;

        // Extract the numeric part of the attribute's display value
        String capNumber;
        try {
            Component valueComp = attr.getValueDisplay(cap);
            String capDisplay   = valueComp.getString();
            // Example: a display string of "+45.5%" becomes "45.5".
            capNumber           = capDisplay.replaceAll("[^0-9.]", "");
        } catch (Throwable t) {
            // The fallback treats the value as a fraction: 0.35 becomes "35".
            capNumber = String.valueOf(java.lang.Math.round(cap * 100F));
        }

        // With no digits left there is nothing to substitute, so the original description stays.
        if (capNumber.isEmpty()) return;

        // Replace the last number before the trailing '%' (which is the Max Obtainable block)
        String updated = desc.replaceAll("\\d+(\\.\\d+)?(?=%[^%]*$)", Matcher.quoteReplacement(capNumber));
        // Only the number directly before the last '%' is replaced, because the lookahead forbids
        // any later '%'. Example: "... Max Obtainable: 40%" with "45.5" becomes "... Max
        // Obtainable: 45.5%". If nothing matched, the original return value is kept.
        if (!updated.equals(desc)) {
            cir.setReturnValue(updated);
        }
    }
}
