// Stand-in for Vault Hunters: the caps of capped player attributes (fixed values here). Not the real code.
package iskallia.vault.util.calc;

import net.minecraft.world.entity.LivingEntity;

public class AttributeLimitHelper {
    public static float getCooldownReductionLimit(LivingEntity entity) { return 0.8F; }

    public static float getAreaOfEffectLimit(LivingEntity entity) { return 0.8F; }

    public static float getLuckyHitChanceLimit(LivingEntity entity) { return 0.5F; }
}
