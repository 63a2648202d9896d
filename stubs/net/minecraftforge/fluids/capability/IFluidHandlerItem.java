// Stand-in for Forge: the fluid handler of an item stack. Not the real code.
package net.minecraftforge.fluids.capability;

import net.minecraft.world.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler {
    /** The container as it is after the drains so far. */
    ItemStack getContainer();
}
