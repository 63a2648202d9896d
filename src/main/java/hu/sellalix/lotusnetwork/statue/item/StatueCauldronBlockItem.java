/*
 * Block item for the statue cauldron whose client tooltip depends on block entity data saved in
 * the stack. When that data shows a water level of at least 3, the tooltip gives fill progress as
 * a colored percentage and raw points; otherwise it gives usage steps.
 */
package hu.sellalix.lotusnetwork.statue.item;

import hu.sellalix.lotusnetwork.item.ModCreativeTabs;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class StatueCauldronBlockItem extends BlockItem {

    public StatueCauldronBlockItem(Block block) {
        // Places the item in the mod's creative tab and passes 16 to the item properties.
        super(block, new Item.Properties()
                .m_41491_(ModCreativeTabs.LOTUS_TAB)
                .m_41487_(16));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        CompoundTag nbt = stack.m_41783_();
        // Reads the saved block entity compound only when BlockEntityTag exists with NBT type 10
        // (compound); a stack without it falls through to level 0 and the instructions.
        CompoundTag be = nbt != null && nbt.m_128425_("BlockEntityTag", 10) ? nbt.m_128469_("BlockEntityTag") : null;
        int waterLevel = be != null ? be.m_128451_("Level") : 0;
        boolean watered = waterLevel >= 3;

        if (watered) {
            int count = be.m_128451_("StatueCount");
            int required = be.m_128451_("RequiredAmount");

            // A required amount of 0 gives 0% instead of dividing by zero; e.g. 30 of 120 points
            // gives 25%, and counts past the required amount clamp to 100.
            float pct = required > 0 ? ((float) count / required) * 100f : 0f;
            if (pct > 100f) pct = 100f;
            // Fade from red (empty) to green (full)
            int r = (int) (255f * (1f - pct / 100f));
            int g = (int) (255f * (pct / 100f));
            int color = (r << 16) | (g << 8);

            tooltip.add(new TextComponent("Filled: ")
                    .m_130940_(ChatFormatting.WHITE)
                    .m_7220_(new TextComponent(String.format("%.0f", pct) + "%")
                            .m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(color)))));
            tooltip.add(new TextComponent("Points: " + count + " / " + required)
                    .m_130940_(ChatFormatting.GRAY));
        } else {
            tooltip.add(new TextComponent("How it works:").m_130940_(ChatFormatting.YELLOW));
            tooltip.add(new TextComponent("- Place it down and fill it with a water bucket").m_130940_(ChatFormatting.GRAY));
            tooltip.add(new TextComponent("- Drop loot statues next to it to absorb them").m_130940_(ChatFormatting.GRAY));
            tooltip.add(new TextComponent("- Once full, it rewards a companion egg").m_130940_(ChatFormatting.GRAY));
        }

        // The parent's lines are added after the custom ones.
        super.m_7373_(stack, level, tooltip, flag);
    }
}
