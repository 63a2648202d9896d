// Stand-in for Vault Hunters: a prestige power adding a value to a player stat, optionally only against one enemy. Not the real code.
package iskallia.vault.skill.prestige;

import iskallia.vault.skill.prestige.core.PrestigePower;
import iskallia.vault.util.calc.PlayerStat;

import net.minecraft.resources.ResourceLocation;

public class PlayerStatPrestigePower extends PrestigePower {
    private PlayerStat stat;
    private ResourceLocation enemy;
    private float value;

    public PlayerStatPrestigePower() {
    }

    public PlayerStatPrestigePower(PlayerStat stat, ResourceLocation enemy, float value) {
        this.stat = stat;
        this.enemy = enemy;
        this.value = value;
    }

    public PlayerStat getStat() { return stat; }

    /** Null when the power applies against every enemy. */
    public ResourceLocation getEnemy() { return enemy; }

    public float getValue() { return value; }
}
