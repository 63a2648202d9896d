/*
 * Lowers the essence-per-upgrade figure that the card essence extractor screen uses for its cost
 * info. The redirect first asks the packet handler for a server-sent discounted value. Only when
 * that handler returns the base unchanged does it sum getDiscount over the local player's unlocked
 * discount prestige powers and unlocked discount expertises, finding both by reflection. Prestige
 * powers are skipped while they are disabled for the player. The summed fraction is capped at 1,
 * applied to the base and never allowed below 1, and any failure leaves the base cost.
 */
package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.network.CardEssenceDiscountHandler;
import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.client.gui.screen.block.CardEssenceExtractorScreen;
import iskallia.vault.skill.base.Skill;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Reduces the Card Essence Extractor's "Essence per upgrade" requirement when the
 * local player has the card essence discount prestige power or expertise.
 *
 * <p>Intercepts the {@code getEssencePerUpgrade()} call inside
 * {@code getJuiceCostInfo(...)}.</p>
 */
@Mixin(value = CardEssenceExtractorScreen.class, remap = false)
public class CardEssenceExtractorScreen_DiscountMixin {

    /**
     * Loaded by name so this mixin has no compile-time dependency on that class; if the class is
     * absent, Class.forName throws and the power adds no discount.
     */
    private static final String PRESTIGE_CLASS =
        "hu.sellalix.vaulthelper.skill.prestige.CardEssenceDiscountPrestigePower";
    private static final String EXPERTISE_CLASS =
        "hu.sellalix.vaulthelper.skill.expertise.CardEssenceDiscountExpertise";

    @Redirect(
        method = "getJuiceCostInfo",
        at = @At(
            value  = "INVOKE",
            target = "Liskallia/vault/config/CardEssenceExtractorConfig$TierConfig;getEssencePerUpgrade()I"
        ),
        remap = false
    )
    private int lotusnetwork$applyDiscount(
        iskallia.vault.config.CardEssenceExtractorConfig.TierConfig cfg)
    {
        int base = cfg.getEssencePerUpgrade();
        if (VaultHelperGate.isBlockedHere()) return base;
        try {
            // A server-sent discount wins; otherwise fall back to summing the getters.
            int fromPacket = CardEssenceDiscountHandler.apply(base);
            // Any value that differs from the base counts as a server discount; a server result
            // equal to the base falls through to the local sum.
            if (fromPacket != base) return fromPacket;

            net.minecraft.world.entity.player.Player player =
                net.minecraft.client.Minecraft.m_91087_().f_91074_;
            // With no client player, for example before a world is loaded, the base cost is shown.
            if (player == null) return base;

            float totalDiscount = 0f;

            if (!iskallia.vault.skill.prestige.helper.PrestigeHelper.arePrestigePowersDisabled(player)) {
                // Each source has its own try, so a missing prestige class or method still lets
                // the expertise discount apply.
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Skill> powerClass =
                        (Class<? extends Skill>) Class.forName(PRESTIGE_CLASS);
                    java.lang.reflect.Method getDiscount = powerClass.getMethod("getDiscount");
                    iskallia.vault.skill.tree.PrestigeTree powers =
                        iskallia.vault.skill.prestige.helper.PrestigeHelper.getPrestige(player);
                    for (Skill p : powers.getAll(powerClass, Skill::isUnlocked)) {
                        totalDiscount += (float) getDiscount.invoke(p);
                    }
                } catch (Exception ignored) {}
            }

            try {
                @SuppressWarnings("unchecked")
                Class<? extends Skill> expClass =
                    (Class<? extends Skill>) Class.forName(EXPERTISE_CLASS);
                java.lang.reflect.Method getDiscount = expClass.getMethod("getDiscount");
                // The client expertise tree sits in a private static field, so it is read
                // reflectively with access forced, through a null instance.
                java.lang.reflect.Field f =
                    iskallia.vault.client.data.ClientExpertiseData.class.getDeclaredField("EXPERTISES");
                f.setAccessible(true);
                iskallia.vault.skill.tree.ExpertiseTree tree =
                    (iskallia.vault.skill.tree.ExpertiseTree) f.get(null);
                if (tree != null) {
                    for (Skill e : tree.getAll(expClass, Skill::isUnlocked)) {
                        totalDiscount += (float) getDiscount.invoke(e);
                    }
                }
            } catch (Exception ignored) {}

            // No positive discount means the configured base is returned as is.
            if (totalDiscount <= 0f) return base;
            // Example: base 9 with two discounts of 0.25 gives round(9 × 0.5) = round(4.5) = 5; a
            // total of 1.5 is capped to 1, giving 0, which is raised to 1.
            return Math.max(1, Math.round(base * (1f - Math.min(totalDiscount, 1.0F))));
        } catch (Exception ignored) {
            // Covers failures from the packet handler or from client access, keeping the base
            // cost.
            return base;
        }
    }

}
