// Stand-in for Minecraft 1.18.2: a creative tab with a label and an icon. Not the real code.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;

public abstract class CreativeModeTab {
    /** TAB_SEARCH: lists every item. */
    public static final CreativeModeTab f_40754_ = new CreativeModeTab("search") {
        @Override
        public ItemStack m_6976_() {
            // The game's search tab shows a compass, not an empty icon.
            return ItemStack.f_41583_;
        }
    };

    private final String label;

    public CreativeModeTab(String label) {
        this.label = label;
    }

    /** makeIcon */
    public abstract ItemStack m_6976_();

    /** getDisplayName */
    public Component m_40786_() {
        return new TranslatableComponent("itemGroup." + label);
    }
}
