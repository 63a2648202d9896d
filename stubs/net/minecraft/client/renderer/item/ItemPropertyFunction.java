// Stand-in for Minecraft 1.18.2: an item model property, a number computed from a stack. Not the real code.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

@FunctionalInterface
public interface ItemPropertyFunction {
    /** call */
    float m_141951_(ItemStack stack, Level level, LivingEntity entity, int seed);
}
