package hu.sellalix.lotusnetwork.companion;

import hu.sellalix.lotusnetwork.config.CompanionExtraTemporalConfig;
import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.core.vault.modifier.spi.VaultModifier;
import iskallia.vault.item.CompanionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Supplementary temporal modifiers stored on a companion item.
 *
 * <p>The item is topped up to a level-driven number of temporal modifier ids, taken
 * from {@link CompanionExtraTemporalConfig}. The ids are kept in the item NBT under
 * {@link #NBT_KEY}. Topping up is a no-op once the item already holds the desired count.
 */
public final class LotusExtraTemporals {

    /**
     * NBT key for a list of string tags holding modifier ids; read, count and reconcile all look
     * it up with list type 9 and element type 8.
     */
    public static final String NBT_KEY = "LotusExtraTemporals";

    private LotusExtraTemporals() {}

    /** The desired supplementary-temporal count for a companion level per the config curve. */
    public static int desiredCount(int level) {
        // A config failure counts as zero desired, so reconcile does nothing rather than throwing.
        try {
            return CompanionExtraTemporalConfig.get().desiredCount(level);
        } catch (Throwable t) {
            return 0;
        }
    }

    /** Reads the companion's supplementary modifier ids. Never throws. */
    public static List<ResourceLocation> read(ItemStack stack) {
        List<ResourceLocation> out = new ArrayList<>();
        try {
            if (stack == null || stack.m_41619_()) return out;
            CompoundTag tag = stack.m_41783_();
            // 9 = list tag, 8 = string tag
            if (tag == null || !tag.m_128425_(NBT_KEY, 9)) return out;
            // The list is read as string elements only, so non-string entries under the key read
            // as empty.
            ListTag list = tag.m_128437_(NBT_KEY, 8);
            for (int i = 0; i < list.size(); i++) {
                String s = list.m_128778_(i);
                // Empty entries are skipped, so the returned list can be shorter than count()
                // reports.
                if (s == null || s.isEmpty()) continue;
                ResourceLocation id = ResourceLocation.m_135820_(s);
                if (id != null) out.add(id);
            }
        } catch (Throwable ignored) {
            // defensive
        }
        return out;
    }

    /** Count only — cheaper than {@link #read}. */
    public static int count(ItemStack stack) {
        try {
            if (stack == null || stack.m_41619_()) return 0;
            CompoundTag tag = stack.m_41783_();
            if (tag == null || !tag.m_128425_(NBT_KEY, 9)) return 0;
            // Counts raw entries, including any that read() would skip as empty or unparsable.
            return tag.m_128437_(NBT_KEY, 8).size();
        } catch (Throwable t) {
            return 0;
        }
    }

    /**
     * Top the item up to {@link #desiredCount(int)} supplementary temporals,
     * rolling from the global temporal pool. Cheap no-op once the curve is met.
     * Never throws.
     */
    public static void reconcile(ItemStack stack) {
        try {
            if (stack == null || stack.m_41619_()) return;
            // Only rolls when the server gate allows it, so client-side inspection never changes
            // the item.
            if (!VaultHelperGate.isServerAllowed()) return;

            int level = CompanionItem.getCompanionLevel(stack);
            int desired = desiredCount(level);
            // desiredCount is capped at MAX_EXTRAS, so the loop below adds at most 64 entries.
            if (desired <= 0) return; // below the first threshold, or disabled

            // Creates the item tag if absent; nothing is written under the key unless at least one
            // roll succeeds.
            CompoundTag tag = stack.m_41784_();
            ListTag list = tag.m_128425_(NBT_KEY, 9)
                    ? tag.m_128437_(NBT_KEY, 8) : new ListTag();
            // A list already at or above the desired count is never trimmed, even if the curve is
            // later lowered.
            if (list.size() >= desired) return; // curve met — idempotent no-op

            int added = 0;
            // Top up one roll at a time until the desired count is reached.
            while (list.size() < desired) {
                ResourceLocation rolled = rollTemporalId();
                // A null roll ends the top-up early; the next reconcile call resumes from the
                // shorter list.
                if (rolled == null) break;    // pool unavailable — stop safely
                list.add(StringTag.m_129297_(rolled.toString()));
                added++;
            }
            if (added > 0) {
                // Stores the list back under the key, since a new ListTag is not attached to the
                // tag until here.
                tag.m_128365_(NBT_KEY, list);
                // Notifies once per reconcile with the number added, e.g. going from 2 to 5 says
                // "3 new temporal modifiers".
                notifyOwner(stack, added);
            }
        } catch (Throwable t) {
            // never break item rendering/inspection on a lookup hiccup
        }
    }

    /**
     * One roll from the global temporal-modifier pool. Returns null if the pool is
     * unavailable.
     */
    private static ResourceLocation rollTemporalId() {
        try {
            VaultModifier<?> mod = CompanionItem.getRandomTemporalModifier();
            // Only the id is kept; duplicate rolls are stored as separate entries.
            return mod == null ? null : mod.getId();
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Tell the online owner that the companion has gained new temporal modifiers.
     * No-op when the owner is offline or the server isn't available.
     */
    private static void notifyOwner(ItemStack stack, int added) {
        try {
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            if (server == null) return;
            UUID owner = CompanionItem.getOwner(stack);
            if (owner == null) return;
            // Looks the owner up among online players; an offline owner gets no message and the
            // modifiers are still kept.
            ServerPlayer player = server.m_6846_().m_11259_(owner);
            if (player == null) return;

            String name = CompanionItem.getPetName(stack);
            // Falls back to a generic name for an unnamed companion.
            if (name == null || name.isEmpty()) name = "Companion";
            String what = added == 1 ? "a new temporal modifier" : added + " new temporal modifiers";

            // "<PetName> I have attuned ...!" — the new-modifier phrase in light purple.
            player.m_6352_(
                    new TextComponent("<" + name + "> ")
                            .m_7220_(new TextComponent("I have attuned ").m_130940_(ChatFormatting.GRAY))
                            .m_7220_(new TextComponent(what).m_130940_(ChatFormatting.LIGHT_PURPLE))
                            .m_7220_(new TextComponent("!").m_130940_(ChatFormatting.GRAY)),
                    player.m_142081_());
        } catch (Throwable t) {
            // notification is cosmetic — never break reconcile on a chat/server hiccup
        }
    }
}
