/*
 * Sends each listed variant id to one player as a chat line after a delay in server ticks.
 * `announce` captures the player's UUID and a copy of the ids, then queues a task on the server
 * that looks the player up again when it runs. `displayName` turns an id into readable text,
 * preferring a registered variant's display name.
 */
package hu.sellalix.lotusnetwork.companion;

import iskallia.vault.entity.entity.pet.PetHelper;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerPlayer;

/**
 * Schedules a delayed per-player chat announcement when one or more
 * companion variants are unlocked.
 */
public final class CompanionUnlockAnnouncer {

    private CompanionUnlockAnnouncer() {}

    /**
     * Send a colored chat line to {@code player} about each newly unlocked
     * variant after {@code delayTicks} server ticks.
     */
    public static void announce(MinecraftServer server, ServerPlayer player,
                                List<String> variantIds, int delayTicks) {
        // Null arguments or an empty list schedule nothing.
        if (server == null || player == null || variantIds == null || variantIds.isEmpty()) return;
        final UUID id = player.m_142081_();
        // `List.copyOf` snapshots the ids, so later changes to the caller's list do not alter the
        // message.
        final List<String> ids = List.copyOf(variantIds);
        // A negative delay is clamped to zero, so the target is never earlier than the current
        // tick count.
        final long when = server.m_129921_() + Math.max(0, delayTicks);
        server.m_6937_(new TickTask((int) when, () -> {
            // The player is looked up again by UUID at run time. Someone who left in the meantime
            // gets nothing, and no stale player object is kept.
            ServerPlayer p = server.m_6846_().m_11259_(id);
            if (p == null) return;
            for (String variantId : ids) {
                Component line = new TextComponent(displayName(variantId))
                        .m_130940_(ChatFormatting.AQUA)
                        .m_7220_(new TextComponent(" unlocked!").m_130940_(ChatFormatting.GREEN));
                p.m_6352_(line, Util.f_137441_);
            }
        }));
    }

    /** Pretty-print variant id for chat. */
    public static String displayName(String variantId) {
        // This lookup uses the id exactly as given, without lowercasing.
        PetHelper.PetVariant v = ExtraPetRegistry.EXTRA_VARIANTS.get(variantId);
        if (v != null && v.displayName() != null && !v.displayName().isEmpty()) {
            return v.displayName();
        }
        StringBuilder sb = new StringBuilder();
        // Underscores become spaces and each word gets an uppercase first letter, e.g.
        // "mummy_turul" becomes "Mummy Turul".
        for (String part : variantId.replace('_', ' ').trim().split("\\s+")) {
            if (part.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        // An id with no word characters, e.g. "__", trims to "" and splits into one empty part.
        // Nothing is appended, so the original id is returned.
        return sb.length() == 0 ? variantId : sb.toString();
    }
}
