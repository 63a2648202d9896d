/*
 * Defines the single creative tab shared by this mod's items, titled "Lotus Network" and shown
 * with the LOTUS_ICON item.
 */
package hu.sellalix.lotusnetwork.item;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModCreativeTabs {
    public static final CreativeModeTab LOTUS_TAB = new CreativeModeTab("lotusnetwork") {
        @Override
        public ItemStack m_6976_() {
            // Builds a new stack on each call, so LOTUS_ICON must already be registered when the
            // tab asks for it.
            return new ItemStack(ModItems.LOTUS_ICON.get());
        }
        @Override
        public Component m_40786_() {
            return new TextComponent("Lotus Network");
        }
    };
}
