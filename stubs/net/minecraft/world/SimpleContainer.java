// Stand-in for Minecraft 1.18.2: a container of a fixed number of slots. Not the real code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;
    private final List<ContainerListener> listeners = new ArrayList<>();

    public SimpleContainer(int size) {
        this.items = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack out = m_8020_(slot).m_41620_(count);
        if (!out.m_41619_()) m_6596_();
        return out;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // The stack is stored uncut even above m_6893_ (64), unlike Minecraft's SimpleContainer,
        // which trims its count to that limit.
        items.set(slot, stack);
        m_6596_();
    }

    /** addListener */
    public void m_19164_(ContainerListener listener) {
        listeners.add(listener);
    }

    /** setChanged: tells every listener */
    @Override
    public void m_6596_() {
        for (ContainerListener listener : listeners) listener.m_5757_(this);
    }
}
