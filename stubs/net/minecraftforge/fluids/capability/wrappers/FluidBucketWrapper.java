// Stand-in for Forge: the fluid handler of a filled bucket; draining its 1000 mB leaves an empty bucket. Not the real code.
package net.minecraftforge.fluids.capability.wrappers;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidBucketWrapper implements IFluidHandlerItem {
    private ItemStack container;

    public FluidBucketWrapper(ItemStack container) { this.container = container; }

    @Override
    public ItemStack getContainer() { return container; }

    @Override
    public int drain(int maxDrain, FluidAction action) {
        // An empty bucket also passes here. Forge drains nothing from a bucket with no fluid.
        if (container.m_41613_() != 1 || maxDrain < 1000 || !(container.m_41720_() instanceof BucketItem)) return 0;
        if (action == FluidAction.EXECUTE) container = new ItemStack(Items.f_42446_);
        return 1000;
    }
}
