/*
 * A single-item stack that stores a room count as an integer tag and reads 8 when no count is set.
 * setSize raises values below 1 to 1, ofSize builds tagged stacks, and the creative listing,
 * tooltip and display name all show the same stored count.
 */
package hu.sellalix.lotusnetwork.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Selector item for a vault room count. The size is stored in the stack's NBT
 * (mirrors {@link VaultLayoutItem}).
 */
public class VaultSizeItem extends Item {

    public static final String NBT_SIZE = "size";

    /** Sizes listed in the creative tab. */
    private static final int[] CREA_SIZES = {8, 10, 12, 14};

    public VaultSizeItem(CreativeModeTab tab) {
        super(new Item.Properties().m_41487_(1).m_41491_(tab));
    }

    /** Returns the room count stored on the stack; defaults to 8 if unset. */
    public static int getSize(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(NBT_SIZE)) {
            return tag.m_128451_(NBT_SIZE);
        }
        return 8;
    }

    public static void setSize(ItemStack stack, int size) {
        // The clamp applies only when writing: a stack built with 0 or -3 stores 1, but getSize
        // returns a tag written by other code without clamping it.
        stack.m_41784_().m_128405_(NBT_SIZE, Math.max(1, size));
    }

    public static ItemStack ofSize(int size) {
        ItemStack stack = new ItemStack(ModItems.VAULT_SIZE.get());
        setSize(stack, size);
        return stack;
    }

    @Override
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
        if (tab == ModCreativeTabs.LOTUS_TAB || tab == CreativeModeTab.f_40754_) {
            // Adds four stacks in order, 8, 10, 12 and 14, to the Lotus tab and to
            // CreativeModeTab.f_40754_.
            for (int s : CREA_SIZES) items.add(ofSize(s));
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(new TextComponent("Size: ")
                .m_7220_(new TextComponent(getSize(stack) + " rooms from start")
                        .m_130940_(ChatFormatting.AQUA)));
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // The count is part of the name, for example "Vault Size (12)", so stacks of different
        // sizes can be told apart at a glance.
        return new TextComponent("Vault Size (" + getSize(stack) + ")");
    }
}
