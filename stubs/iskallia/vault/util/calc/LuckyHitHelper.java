// Stand-in for Vault Hunters: a player's lucky hit chance (none here: no gear is counted). Not the real code.
package iskallia.vault.util.calc;

import net.minecraft.world.entity.LivingEntity;

public class LuckyHitHelper {
    public static float getLuckyHitChance(LivingEntity entity) { return 0F; }
}
