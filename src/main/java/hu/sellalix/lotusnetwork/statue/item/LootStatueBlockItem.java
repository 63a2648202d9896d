/*
 * Builds the tooltip of a loot statue's item from the statue state saved in its BlockEntityTag. It
 * separates an item with no chosen loot from one with loot, and for the latter shows the nickname,
 * the loot item's name and whether items are left to give.
 */
package hu.sellalix.lotusnetwork.statue.item;

import hu.sellalix.lotusnetwork.item.ModCreativeTabs;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/** A loot statue's item; its BlockEntityTag (when broken) carries the statue's state. */
public class LootStatueBlockItem extends BlockItem {

    /**
     * The item appears in the LOTUS_TAB creative tab.
     */
    public LootStatueBlockItem(Block block) {
        super(block, new Item.Properties().m_41491_(ModCreativeTabs.LOTUS_TAB));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        CompoundTag nbt = stack.m_41783_();
        // Null when the stack has no tag or no BlockEntityTag compound, so a plain statue item
        // falls into the first branch.
        CompoundTag be = nbt != null && nbt.m_128425_("BlockEntityTag", 10) ? nbt.m_128469_("BlockEntityTag") : null;
        // Without a saved LootItem compound there is no loot to show, and the item only invites
        // placing.
        if (be == null || !be.m_128425_("LootItem", 10)) {
            tooltip.add(new TextComponent("Place it to choose its loot").m_130940_(ChatFormatting.GRAY));
        } else {
            // CompoundTag.getString gives an empty string for a missing key, so a statue without a
            // nickname adds no gold line.
            if (!be.m_128461_("PlayerNickname").isEmpty()) {
                tooltip.add(new TextComponent(be.m_128461_("PlayerNickname")).m_130940_(ChatFormatting.GOLD));
            }
            tooltip.add(new TextComponent("Loot: " + ItemStack.m_41712_(be.m_128469_("LootItem")).m_41786_().getString())
                    .m_130940_(ChatFormatting.WHITE));
            // A missing ItemsRemaining reads as 0 and shows as expired. For example, 3 remaining
            // of TotalItems 10 reads "ACTIVE: 3 / 10 left".
            int remaining = be.m_128451_("ItemsRemaining");
            tooltip.add(remaining > 0
                    ? new TextComponent("ACTIVE: " + remaining + " / " + be.m_128451_("TotalItems") + " left").m_130940_(ChatFormatting.GREEN)
                    : new TextComponent("☠ EXPIRED").m_130940_(ChatFormatting.RED));
        }
        // The block's own tooltip lines come after these.
        super.m_7373_(stack, level, tooltip, flag);
    }
}
