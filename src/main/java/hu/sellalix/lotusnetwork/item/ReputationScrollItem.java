/*
 * A stackable scroll that adds Greed reputation through The Vault's PlayerGreedTreeData when used
 * on the server by a player at Greed tier 1 or higher. The amount comes from the stack's
 * Reputation tag when that tag is present; otherwise it is rolled inside the range set in
 * ReputationScrollConfig. The client side only asks ClientGreedGate to pick its result. The server
 * repeats the tier check, performs the grant, sends a red or gold message for each outcome, and
 * uses up the scroll only after a successful grant.
 */
package hu.sellalix.lotusnetwork.item;

import hu.sellalix.lotusnetwork.client.ClientGreedGate;
import hu.sellalix.lotusnetwork.config.ReputationScrollConfig;
import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.world.data.PlayerGreedTreeData;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/**
 * Right-click in a Greed level to gain Greed reputation.
 */
public class ReputationScrollItem extends Item {

    /**
     * Shared by create, resolveAmount and the tooltip. Whether the key is present, not its value,
     * decides between a fixed amount and a rolled one.
     */
    private static final String KEY_REPUTATION = "Reputation";

    public ReputationScrollItem() {
        super(new Item.Properties().m_41491_(ModCreativeTabs.LOTUS_TAB).m_41487_(16));
    }

    /**
     * Builds a fixed scroll. For example, create(50) always grants 50, whatever range the config
     * holds.
     */
    public static ItemStack create(int reputation) {
        ItemStack stack = new ItemStack(ModItems.REPUTATION_SCROLL.get());
        stack.m_41784_().m_128405_(KEY_REPUTATION, reputation);
        return stack;
    }

    /** True when this scroll carries a fixed reputation value. */
    private static boolean hasFixedAmount(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_(KEY_REPUTATION);
    }

    /**
     * Returns the amount this scroll grants on use. A scroll with an explicit
     * {@code Reputation} NBT value always wins; a {@code minReputation == maxReputation}
     * config also resolves to that fixed value (so a configured range of {@code 0/0} really grants
     * {@code 0}). Otherwise the amount rolls uniformly inside {@code [min, max]}.
     */
    private static int resolveAmount(ItemStack stack, Level level) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(KEY_REPUTATION)) {
            return tag.m_128451_(KEY_REPUTATION);
        }
        ReputationScrollConfig cfg = ReputationScrollConfig.get();
        // Sorting min and max means a config written backwards, such as min 20 and max 5, still
        // rolls inside 5..20.
        int min = Math.min(cfg.minReputation, cfg.maxReputation);
        int max = Math.max(cfg.minReputation, cfg.maxReputation);
        if (min >= max) return min;
        // nextInt excludes its bound, so the +1 makes max reachable. For 5..20 the result is 5
        // plus a value from 0 to 15.
        return min + level.f_46441_.nextInt(max - min + 1);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Client branch. Nothing is granted here. DistExecutor keeps ClientGreedGate off a
        // dedicated server, and Boolean.TRUE.equals treats a null answer as not being in Greed.
        if (level.m_5776_()) {
            boolean inGreed = Boolean.TRUE.equals(
                    DistExecutor.unsafeCallWhenOn(Dist.CLIENT, () -> ClientGreedGate::isInGreedLevel));
            return inGreed ? InteractionResultHolder.m_19090_(stack)
                    : InteractionResultHolder.m_19100_(stack);
        }
        if (player instanceof ServerPlayer serverPlayer) {
            if (VaultHelperGate.isBlockedHere()) return InteractionResultHolder.m_19100_(stack);

            // Must currently be in a Greed level.
            int greedTier = -1;
            // Any failure while reading the tier leaves it at -1, which the check below rejects
            // just as it rejects tier 0.
            try {
                greedTier = PlayerGreedTreeData.get((ServerLevel) serverPlayer.f_19853_).getGreedTier(serverPlayer);
            } catch (Throwable ignored) {}
            if (greedTier < 1) {
                serverPlayer.m_5661_(new TextComponent(
                        "You must be in a Greed level before using this scroll.").m_130940_(ChatFormatting.RED), true);
                return InteractionResultHolder.m_19100_(stack);
            }

            int amount = resolveAmount(stack, level);

            // If the grant throws, the method returns before the stack is touched, so the scroll
            // is not used up.
            try {
                PlayerGreedTreeData.get((ServerLevel) serverPlayer.f_19853_).addGreedReputation(serverPlayer, amount);
            } catch (Throwable t) {
                serverPlayer.m_5661_(new TextComponent(
                        "Could not grant Greed reputation right now.").m_130940_(ChatFormatting.RED), true);
                return InteractionResultHolder.m_19100_(stack);
            }
            serverPlayer.m_5661_(new TextComponent("Gained " + amount + " Greed Reputation.")
                    .m_130940_(ChatFormatting.GOLD), true);
            // This runs only after the grant succeeded. The ability flag on the player skips the
            // decrement.
            if (!serverPlayer.m_150110_().f_35937_) stack.m_41774_(1);
            return InteractionResultHolder.m_19092_(stack, false);
        }
        // A non-server player on a server-side level gets neither an effect nor a message.
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Only fixed scrolls can show their exact amount. A rolled scroll's amount is not known
        // until it is used.
        if (hasFixedAmount(stack)) {
            tooltip.add(new TextComponent("Grants " + stack.m_41783_().m_128451_(KEY_REPUTATION)
                    + " Greed Reputation").m_130940_(ChatFormatting.GOLD));
        } else {
            tooltip.add(new TextComponent("Grants Greed Reputation when used")
                    .m_130940_(ChatFormatting.GOLD));
        }
        tooltip.add(new TextComponent("Requires Greed level 1+")
                .m_130940_(ChatFormatting.DARK_GRAY));
    }
}
