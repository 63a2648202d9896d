// Stand-in for Vault Hunters: a companion being released, which leaves a floating item where it stood. Not the real code.
package iskallia.vault.entity.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ReleasingCompanionEntity {
    private final Level level;
    private final double x, y, z;
    private final ItemStack capstone;

    public ReleasingCompanionEntity(Level level, double x, double y, double z, ItemStack capstone) {
        this.level = level; this.x = x; this.y = y; this.z = z; this.capstone = capstone;
    }

    /** tick: drops the capstone as a floating item (the item the Lotus mixin swaps for an egg). */
    public void m_8119_() { level.m_7967_(new FloatingItemEntity(level, x, y, z, capstone)); }
}
