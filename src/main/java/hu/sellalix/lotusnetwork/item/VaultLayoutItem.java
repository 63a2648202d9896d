/*
 * A single-item stack whose NBT string selects one of three layout shapes, with circle used when
 * no shape is set. ofShape builds tagged stacks, and the creative listing uses it to offer one
 * stack per shape. The tooltip and the display name both map the stored string back to a readable
 * label.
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
 * Selector item for a vault layout shape (circle / square / diamond). The shape is
 * stored in the stack's NBT and defaults to circle.
 */
public class VaultLayoutItem extends Item {

    public static final String NBT_SHAPE = "shape";
    public static final String SHAPE_CIRCLE = "circle";
    public static final String SHAPE_SQUARE = "square";
    public static final String SHAPE_DIAMOND = "diamond";

    public VaultLayoutItem(CreativeModeTab tab) {
        super(new Item.Properties().m_41487_(1).m_41491_(tab));
    }

    /**
     * An absent tag reads as circle. A present but unknown string is returned unchanged, and the
     * label switches below show it as Circle.
     */
    public static String getShape(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(NBT_SHAPE)) {
            return tag.m_128461_(NBT_SHAPE);
        }
        return SHAPE_CIRCLE;
    }

    public static void setShape(ItemStack stack, String shape) {
        // The string is written without any check, so any value can be stored; only the three
        // constants get their own labels.
        stack.m_41784_().m_128359_(NBT_SHAPE, shape);
    }

    public static ItemStack ofShape(String shape) {
        ItemStack stack = new ItemStack(ModItems.VAULT_LAYOUT.get());
        setShape(stack, shape);
        return stack;
    }

    @Override
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
        // The three variants appear only in the Lotus tab and in the tab held by
        // CreativeModeTab.f_40754_. Every other tab gets nothing from this item.
        if (tab == ModCreativeTabs.LOTUS_TAB || tab == CreativeModeTab.f_40754_) {
            items.add(ofShape(SHAPE_CIRCLE));
            items.add(ofShape(SHAPE_SQUARE));
            items.add(ofShape(SHAPE_DIAMOND));
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        String shape = getShape(stack);
        String display = switch (shape) {
            case SHAPE_SQUARE -> "Square";
            case SHAPE_DIAMOND -> "Diamond";
            default -> "Circle";
        };
        tooltip.add(new TextComponent("Shape: ")
                .m_7220_(new TextComponent(display).m_130940_(ChatFormatting.GOLD)));
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // The name depends only on the stored shape, so two stacks with different shapes show
        // different names without opening the tooltip.
        return switch (getShape(stack)) {
            case SHAPE_SQUARE -> new TextComponent("Square Layout");
            case SHAPE_DIAMOND -> new TextComponent("Diamond Layout");
            default -> new TextComponent("Circle Layout");
        };
    }
}
