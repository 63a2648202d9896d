package hu.sellalix.lotusnetwork.plaque.item;

import hu.sellalix.lotusnetwork.item.ModItems;

import iskallia.vault.block.item.SoulPlaqueBlockItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Plaque block item with Lotus Network branding.
 *
 * <p>The plaque kind (Cake, Raid or Event) is stored purely in NBT under
 * {@link #KEY_LOTUS_TYPE}; the tooltip in {@link #m_7373_} shows the owner, the
 * score or event name, and the award date.</p>
 */
public class LotusPlaqueBlockItem extends SoulPlaqueBlockItem {

    /** NBT key for the award timestamp (epoch milliseconds). */
    public static final String KEY_AWARDED_AT = "AwardedAt";

    /**
     * Plaque types stored as INT in NBT under key {@link #KEY_LOTUS_TYPE}:
     * {@link #TIER_CAKE}, {@link #TIER_RAID} or {@link #TIER_EVENT}.
     */
    public static final String KEY_LOTUS_TYPE = "LotusType";
    public static final int TIER_CAKE = 1;
    public static final int TIER_RAID = 2;
    public static final int TIER_EVENT = 3;

    /** NBT keys for event-plaque metadata. */
    public static final String KEY_EVENT_NAME     = "EventName";

    /**
     * SimpleDateFormat is not thread-safe; this shared instance is only used from the tooltip
     * path, so calls from other threads would need their own formatter.
     */
    private static final SimpleDateFormat DATE_FMT = new SimpleDateFormat("yyyy-MM-dd");

    public LotusPlaqueBlockItem(Block block) {
        super(block);
    }

    /**
     * On the server, makes the holding player the owner of a plaque that has none yet.
     */
    @Override
    public void m_6883_(@NotNull ItemStack stack, @NotNull Level world,
                        @NotNull Entity entity, int slot, boolean isSelected) {
        // Ownership is assigned only on the logical server; the client-side stack copy gets the
        // owner through normal stack sync instead.
        if (!world.f_46443_ && entity instanceof ServerPlayer player) {
            // An already-owned plaque is never re-owned, so passing it to another player keeps the
            // original name and UUID.
            if (getOwnerUUID(stack).isEmpty()) {
                setOwnerUUID(stack, player.m_142081_());
                setOwnerName(stack, player.m_7755_().getString());
            }
        }
    }

    /**
     * Builds the Lotus Network plaque tooltip: owner, event name or score, and award date.
     */
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level,
                        @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        int lotusType = getLotusType(stack);
        // Any type other than Raid or Event renders as Cake, since getLotusType already collapses
        // unknown values to TIER_CAKE.
        boolean isRaid = lotusType == TIER_RAID;

        Optional<String> owner = getOwnerName(stack);
        owner.ifPresent(name -> tooltip.add(new TextComponent("Awarded to ")
                .m_130940_(ChatFormatting.WHITE)
                .m_7220_(new TextComponent(name)
                        .m_130940_(ChatFormatting.YELLOW))));

        if (lotusType == TIER_EVENT) {
            tooltip.add(new TextComponent("Event: ")
                    .m_130940_(ChatFormatting.WHITE)
                    .m_7220_(new TextComponent(getEventName(stack))
                            .m_130940_(ChatFormatting.GOLD)));
        } else {
            String label = isRaid ? "Waves cleared: " : "Cakes eaten: ";
            ChatFormatting valueColor = isRaid ? ChatFormatting.DARK_RED : ChatFormatting.LIGHT_PURPLE;
            tooltip.add(new TextComponent(label)
                    .m_130940_(ChatFormatting.WHITE)
                    .m_7220_(new TextComponent(String.valueOf(getScore(stack)))
                            .m_130940_(valueColor)));
        }

        long ts = getAwardedAt(stack);
        // A zero or negative timestamp means no award date was recorded, so the date line is
        // omitted rather than showing the epoch.
        if (ts > 0) {
            tooltip.add(new TextComponent("Awarded: ")
                    .m_130940_(ChatFormatting.WHITE)
                    .m_7220_(new TextComponent(DATE_FMT.format(new Date(ts)))
                            .m_130940_(ChatFormatting.GRAY)));
        }

    }

    // ---- Public NBT helpers -------------------------------------------------------

    public static int getLotusType(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag or no type key reads as Cake, the same fallback used for
        // out-of-range values.
        if (tag == null || !tag.m_128441_(KEY_LOTUS_TYPE)) return TIER_CAKE;
        int v = tag.m_128451_(KEY_LOTUS_TYPE);
        // Only 2 (Raid) and 3 (Event) are kept; anything else collapses to Cake.
        return (v == TIER_RAID || v == TIER_EVENT) ? v : TIER_CAKE;
    }

    public static void setLotusType(ItemStack stack, int type) {
        // Writes are clamped the same way reads are, so NBT only ever holds 1, 2 or 3; for example
        // setLotusType(stack, 7) stores 1.
        int safe = (type == TIER_RAID || type == TIER_EVENT) ? type : TIER_CAKE;
        stack.m_41784_().m_128405_(KEY_LOTUS_TYPE, safe);
    }

    public static long getAwardedAt(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // Returns 0 when unset; the tooltip treats 0 as no date.
        return (tag != null && tag.m_128441_(KEY_AWARDED_AT)) ? tag.m_128454_(KEY_AWARDED_AT) : 0L;
    }

    public static void setAwardedAt(ItemStack stack, long epochMs) {
        stack.m_41784_().m_128356_(KEY_AWARDED_AT, epochMs);
    }

    public static String getEventName(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return (tag != null && tag.m_128441_(KEY_EVENT_NAME)) ? tag.m_128461_(KEY_EVENT_NAME) : "";
    }

    public static void setEventName(ItemStack stack, String eventName) {
        // A null name is stored as "" so the key always exists once set.
        stack.m_41784_().m_128359_(KEY_EVENT_NAME, eventName == null ? "" : eventName);
    }

    /** Build an Event plaque with all required NBT fields filled. */
    public static ItemStack createEvent(UUID owner, String name, String eventName, long dateMs) {
        ItemStack stack = new ItemStack(ModItems.LOTUS_PLAQUE.get());
        if (owner != null) setOwnerUUID(stack, owner);
        if (name  != null) setOwnerName(stack, name);
        setLotusType(stack, TIER_EVENT);
        // The inherited tier is set to the Event value too, separate from the Lotus type key.
        setTier(stack, TIER_EVENT);
        // Event plaques carry a score of 0 since the tooltip shows the event name instead of a
        // score.
        setScore(stack, 0);
        setEventName(stack, eventName);
        setAwardedAt(stack, dateMs);
        return stack;
    }

    /** Build a ready-to-claim Lotus plaque with all required NBT fields filled. */
    public static ItemStack create(int type, UUID owner, String name, int score) {
        ItemStack stack = new ItemStack(ModItems.LOTUS_PLAQUE.get());
        if (owner != null) setOwnerUUID(stack, owner);
        if (name  != null) setOwnerName(stack, name);
        setLotusType(stack, type);
        // The inherited tier only distinguishes Raid from everything else; an Event type passed
        // here gets tier Cake while its Lotus type stays Event.
        setTier(stack, type == TIER_RAID ? TIER_RAID : TIER_CAKE);
        setScore(stack, score);
        // Unlike createEvent, the award date is always the current time.
        setAwardedAt(stack, System.currentTimeMillis());
        return stack;
    }
}
