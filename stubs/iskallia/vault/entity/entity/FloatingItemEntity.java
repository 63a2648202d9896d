// Stand-in for Vault Hunters: an item entity that floats in place. Not the real code.
package iskallia.vault.entity.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FloatingItemEntity extends ItemEntity {
    public FloatingItemEntity(Level level, double x, double y, double z, ItemStack stack) { super(level, x, y, z, stack); }
}
