/*
 * Raises three attribute caps on the client by adding bonuses from unlocked Limitless Potential
 * prestige powers to the values the limit helper returns. Each injection runs at return, asks the
 * shared summing helper for one named bonus getter, and clamps the raised cap. Cooldown reduction
 * and area of effect stop at 0.99 and lucky hit chance at 1. Server players, non-player entities
 * and gated contexts get a zero bonus, so their caps stay as returned.
 */
package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.util.calc.AttributeLimitHelper;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AttributeLimitHelper.class, remap = false)
public class AttributeLimitHelper_LimitlessClientMixin {

    @Inject(method = "getCooldownReductionLimit", at = @At("RETURN"), remap = false, cancellable = true)
    private static void lotus$raiseCdrCap(LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        float bonus = lotus$clientBonus(entity, "getCdrCapBonus");
        // A zero bonus leaves the original return value untouched.
        if (bonus > 0) {
            // Example: a returned cap of 0.8 plus a 0.3 bonus gives 1.1, which is clamped to 0.99.
            cir.setReturnValue(Math.min(cir.getReturnValueF() + bonus, 0.99F));
        }
    }

    @Inject(method = "getAreaOfEffectLimit", at = @At("RETURN"), remap = false, cancellable = true)
    private static void lotus$raiseAoeCap(LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        float bonus = lotus$clientBonus(entity, "getAoeCapBonus");
        if (bonus > 0) {
            cir.setReturnValue(Math.min(cir.getReturnValueF() + bonus, 0.99F));
        }
    }

    @Inject(method = "getLuckyHitChanceLimit", at = @At("RETURN"), remap = false, cancellable = true)
    private static void lotus$raiseLuckyHitCap(LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        float bonus = lotus$clientBonus(entity, "getLuckyHitCapBonus");
        if (bonus > 0) {
            cir.setReturnValue(Math.min(cir.getReturnValueF() + bonus, 1F));
        }
    }

    /** Sums a cap-bonus float getter across the client's unlocked Limitless Potential powers. */
    private static float lotus$clientBonus(LivingEntity entity, String getter) {
        if (VaultHelperGate.isBlockedHere()) return 0F;
        // Server-side players get no bonus, so server cap calculations are left unchanged; only
        // client player instances read the client prestige data.
        if (entity instanceof net.minecraft.server.level.ServerPlayer) return 0F;
        if (!(entity instanceof net.minecraft.world.entity.player.Player)) return 0F;
        try {
            iskallia.vault.skill.tree.PrestigeTree tree = iskallia.vault.client.data.ClientPrestigePowersData.getTree();
            // No prestige data synced yet means no bonus.
            if (tree == null) return 0F;
            float total = 0F;
            for (iskallia.vault.skill.base.Skill s : tree.getAll(iskallia.vault.skill.base.Skill.class, iskallia.vault.skill.base.Skill::isUnlocked)) {
                // Powers are matched by simple class name and their getter is called by
                // reflection, so the power class is not needed at compile time; the getter must
                // return a Number.
                if ("LimitlessPotentialPrestigePower".equals(s.getClass().getSimpleName())) {
                    total += ((Number) s.getClass().getMethod(getter).invoke(s)).floatValue();
                }
            }
            return total;
        } catch (Throwable t) {
            // A missing getter or any reflective failure gives a zero bonus instead of breaking
            // the limit lookup.
            return 0F;
        }
    }
}
