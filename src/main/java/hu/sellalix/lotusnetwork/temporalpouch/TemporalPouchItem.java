/*
 * Temporal-shard pouch item. On the server, right-clicking opens the management menu for the hand
 * holding it. The tooltip reads the stored entries from TemporalPouchStorage, labels each one
 * through TemporalPool, and shows the cap from TemporalPouchConfig.
 */
package hu.sellalix.lotusnetwork.temporalpouch;

import hu.sellalix.lotusnetwork.item.ModCreativeTabs;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Personal stash for temporal shards. Right-click opens the management menu;
 * the tooltip lists the stored per-modifier counts.
 */
public class TemporalPouchItem extends Item {

    public static final String ID = "temporal_pouch";

    public TemporalPouchItem() {
        super(new Item.Properties().m_41487_(1).m_41491_(ModCreativeTabs.LOTUS_TAB));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        // The menu is opened only on the logical server and only for a ServerPlayer. The client
        // side just returns the held stack.
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            TemporalPouchMenus.openManagement(sp, hand);
        }
        return InteractionResultHolder.m_19092_(held, level.f_46443_);
    }

    /** No glint. */
    @Override
    public boolean m_142095_() { return false; }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // This is the clamped config cap, in the range 1 to 512, not the per-player effective cap.
        // For example, a configured 0 shows as "/1".
        int max = TemporalPouchConfig.maxPerSlot();
        List<TemporalPouchStorage.Entry> entries = TemporalPouchStorage.entries(stack);
        int total = 0;
        // The total is summed over all entries. For example, counts of 3 and 5 give "8" stored.
        for (TemporalPouchStorage.Entry e : entries) total += e.count();
        tooltip.add(new TranslatableComponent("item.lotusnetwork.temporal_pouch.stored", total)
            .m_130940_(ChatFormatting.GRAY));
        if (entries.isEmpty()) {
            tooltip.add(new TranslatableComponent("item.lotusnetwork.temporal_pouch.empty")
                .m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            for (TemporalPouchStorage.Entry e : entries) {
                // If the modifier is not in the registry, or fails to give a name, the raw id
                // string is shown instead. A null id shows as "?".
                Component name = TemporalPool.nameComponent(e.modifier());
                tooltip.add(new TextComponent(" • ").m_130940_(ChatFormatting.DARK_GRAY)
                    .m_7220_(name.m_6881_().m_130940_(ChatFormatting.GRAY))
                    .m_7220_(new TextComponent(" ×" + e.count() + "/" + max).m_130940_(ChatFormatting.DARK_GRAY)));
            }
        }
    }
}
