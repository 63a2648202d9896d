/*
 * Registers a "lotus" command tree on a Brigadier dispatcher and implements its handlers. The
 * subcommands lock or unlock extra companion variants for a player, set the shape or size stored
 * on a held layout or size item, give the running player reputation scrolls, companion scrolls or
 * event plaques, and reload the Lotus config files. Each subcommand literal is gated by
 * PermissionManager.has with its own permission string and level 2. Lock, unlock and reload change
 * the per-server CompanionVariantUnlockData and then call syncTo for the affected player. Tab
 * completion comes from ExtraPetRegistry.EXTRA_VARIANTS, PetHelper pet types and, for plaque
 * owners, online players plus String keys found in GameProfileCache maps.
 */
package hu.sellalix.lotusnetwork.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import hu.sellalix.lotusnetwork.companion.ExtraPetRegistry;
import hu.sellalix.lotusnetwork.item.ReputationScrollItem;
import hu.sellalix.lotusnetwork.item.VaultLayoutItem;
import hu.sellalix.lotusnetwork.item.VaultSizeItem;
import hu.sellalix.lotusnetwork.permission.PermissionManager;

import iskallia.vault.world.data.CompanionVariantUnlockData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ModCommands {
    /**
     * Reserved argument value that makes lock and unlock act on every key of EXTRA_VARIANTS; it is
     * also the first completion offered by variantSuggestions.
     */
    private static final String ALL = "all";

    /** Suggestion provider for event-plaque owner names — collects both
     *  online players and the names held in the server's GameProfileCache,
     *  so offline players can be named too. Failures of the reflective
     *  cache lookup are ignored. */
    private static final SuggestionProvider<CommandSourceStack> OWNER_SUGGEST = (ctx, builder) -> {
        // The whole provider depends on this server; when it is null, nothing is collected and the
        // builder gets an empty name set.
        MinecraftServer server = ctx.getSource().m_81377_();
        // A LinkedHashSet keeps insertion order, so online players come before cached names, and
        // it drops duplicates, so a player who is both online and cached appears once.
        java.util.Set<String> names = new java.util.LinkedHashSet<>();
        if (server != null) {
            for (net.minecraft.server.level.ServerPlayer p : server.m_6846_().m_11314_()) {
                // Null or empty profile names are skipped so no blank suggestion is offered.
                String n = p.m_36316_().getName();
                if (n != null && !n.isEmpty()) names.add(n);
            }
            // Reflectively pull names from GameProfileCache's internal maps.
            try {
                // The try block also covers this call, so any Throwable while reading the cache
                // leaves only the online names already collected.
                net.minecraft.server.players.GameProfileCache cache = server.m_129927_();
                if (cache != null) {
                    // Every declared field is inspected instead of one named field, so every
                    // Map-typed field of GameProfileCache is read.
                    for (java.lang.reflect.Field f : net.minecraft.server.players.GameProfileCache.class.getDeclaredFields()) {
                        if (java.util.Map.class.isAssignableFrom(f.getType())) {
                            // setAccessible lets Field.get read the field even when it is not
                            // public.
                            f.setAccessible(true);
                            Object val = f.get(cache);
                            if (val instanceof java.util.Map<?, ?> map) {
                                for (Object key : map.keySet()) {
                                    // Only String keys become suggestions; a map keyed by another
                                    // type, such as UUID, contributes nothing.
                                    if (key instanceof String s && !s.isEmpty()) names.add(s);
                                }
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {}
        }
        return net.minecraft.commands.SharedSuggestionProvider.m_82970_(names, builder);
    };

    /**
     * Builds lock and unlock completions: ALL first, then every EXTRA_VARIANTS key in the map's
     * iteration order. A new list is built on each call, so it reflects the registry's current
     * keys.
     */
    private static List<String> variantSuggestions() {
        List<String> list = new ArrayList<>();
        list.add(ALL);
        list.addAll(ExtraPetRegistry.EXTRA_VARIANTS.keySet());
        return list;
    }

    /** Companion-scroll accepts both new-extra variants and any existing
     *  PetHelper pet type id. */
    private static List<String> companionScrollSuggestions() {
        // Extra variant ids are added first and PetHelper pet types after them; the set drops any
        // id that appears in both sources.
        java.util.LinkedHashSet<String> ids = new java.util.LinkedHashSet<>(ExtraPetRegistry.EXTRA_VARIANTS.keySet());
        // Any Throwable while reading PetHelper types is swallowed, so completions fall back to
        // the extra variants plus whatever types were added before the failure.
        try {
            for (String type : iskallia.vault.entity.entity.pet.PetHelper.getPetTypes()) {
                // Null or empty pet type ids are left out of the completions.
                if (type != null && !type.isEmpty()) ids.add(type);
            }
        } catch (Throwable ignored) {}
        return new java.util.ArrayList<>(ids);
    }

    /**
     * Builds the entire /lotus tree in one dispatcher.register call. Each subcommand's requires
     * check runs before its arguments are parsed, so a source without the permission cannot use
     * any of that branch.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Argument types decide the accepted input: variant, owner and eventName use
        // StringArgumentType.string(), which takes one word or a quoted phrase, and date uses
        // word(). The four companionscroll executes map to (setSkin, bound player): variant alone
        // gives (false, null), setskin gives (true, null), setskin bind gives (true, player), and
        // bind alone gives (false, player).
        dispatcher.register(Commands.m_82127_("lotus")

                // ── /lotus lock <player> <variant|all> ────────────────────
                .then(Commands.m_82127_("lock")
                        .requires(src -> PermissionManager.has(src, "lotusnetwork.lock", 2))
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("variant", StringArgumentType.string())
                                        .suggests((ctx, builder) -> net.minecraft.commands.SharedSuggestionProvider
                                                .m_82970_(variantSuggestions(), builder))
                                        .executes(ctx -> {
                                            // Both arguments are read on each execution, so the
                                            // player must still resolve when the command runs.
                                            ServerPlayer player = EntityArgument.m_91474_(ctx, "player");
                                            String variantId = StringArgumentType.getString(ctx, "variant");
                                            // Fetched from the source's server on every execution.
                                            // All lock changes below go through this object,
                                            // followed by syncTo.
                                            CompanionVariantUnlockData data =
                                                    CompanionVariantUnlockData.get(ctx.getSource().m_81377_());

                                            // "all" is checked before the registry lookup, so a
                                            // variant literally keyed "all" could never be
                                            // targeted on its own. Bulk locking leaves out what the
                                            // master config grants, as single locks refuse below.
                                            if (ALL.equals(variantId)) {
                                                // The master config is read once here and reused by
                                                // the filter for every id in the bulk loop.
                                                var unlocks = hu.sellalix.lotusnetwork.companion.CompanionUnlocksConfig.get();
                                                // Example: with extras a, b and c where b is
                                                // master-granted for this player, only a and c are
                                                // passed to lock. The lock results are ignored, and
                                                // the success message does not say which ids were
                                                // skipped.
                                                ExtraPetRegistry.EXTRA_VARIANTS.keySet().stream()
                                                        .filter(id -> !unlocks.isMasterGranted(player.m_142081_(), id))
                                                        .forEach(id -> data.lock(player.m_142081_(), id));
                                                // Sync runs once after the whole batch rather than
                                                // once per id.
                                                data.syncTo(player);
                                                ctx.getSource().m_81354_(
                                                        new TextComponent("Locked all extra variants for ")
                                                                .m_130940_(ChatFormatting.RED)
                                                                .m_7220_(new TextComponent(player.m_6302_())
                                                                        .m_130940_(ChatFormatting.YELLOW)),
                                                        true);
                                            } else if (ExtraPetRegistry.EXTRA_VARIANTS.containsKey(variantId)) {
                                                // The registry entry is used only for its
                                                // displayName in the messages below.
                                                var variant = ExtraPetRegistry.EXTRA_VARIANTS.get(variantId);
                                                // Refuse to lock anything that is currently granted via the
                                                // master config (global or per-UUID); the master config has
                                                // to be edited instead.
                                                if (hu.sellalix.lotusnetwork.companion.CompanionUnlocksConfig.get()
                                                        .isMasterGranted(player.m_142081_(), variantId)) {
                                                    ctx.getSource().m_81352_(new TextComponent(variant.displayName()
                                                                    + " is granted by the master config (global or UUID) and cannot be locked.")
                                                            .m_130940_(ChatFormatting.RED));
                                                    // Returns before lock and syncTo, so the stored
                                                    // unlock data is left unchanged.
                                                    return 1;
                                                }
                                                // The boolean from lock picks the message below:
                                                // true gives the success message, and false gives
                                                // the "didn't have … unlocked" error.
                                                boolean removed = data.lock(player.m_142081_(), variantId);
                                                // Sync happens even when lock removed nothing.
                                                data.syncTo(player);
                                                if (removed) {
                                                    ctx.getSource().m_81354_(
                                                            new TextComponent("Locked ")
                                                                    .m_7220_(new TextComponent(variant.displayName())
                                                                            .m_130940_(ChatFormatting.AQUA))
                                                                    .m_130946_(" for ")
                                                                    .m_7220_(new TextComponent(player.m_6302_())
                                                                            .m_130940_(ChatFormatting.YELLOW)),
                                                            true);
                                                } else {
                                                    ctx.getSource().m_81352_(new TextComponent(
                                                                    player.m_6302_() + " didn't have "
                                                                            + variant.displayName() + " unlocked.")
                                                            .m_130940_(ChatFormatting.RED));
                                                }
                                            } else {
                                                // Only EXTRA_VARIANTS keys and "all" are accepted
                                                // here; PetHelper pet types, which companionscroll
                                                // does accept, fall into this branch.
                                                ctx.getSource().m_81352_(new TextComponent(
                                                                "Unknown variant ID: " + variantId)
                                                        .m_130940_(ChatFormatting.RED));
                                            }
                                            // Every branch of lock, including the unknown-ID
                                            // error, reaches this return of 1.
                                            return 1;
                                        }))))

                // ── /lotus unlock <player> <variant|all> ──────────────────
                .then(Commands.m_82127_("unlock")
                        .requires(src -> PermissionManager.has(src, "lotusnetwork.unlock", 2))
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("variant", StringArgumentType.string())
                                        .suggests((ctx, builder) -> net.minecraft.commands.SharedSuggestionProvider
                                                .m_82970_(variantSuggestions(), builder))
                                        .executes(ctx -> {
                                            ServerPlayer player = EntityArgument.m_91474_(ctx, "player");
                                            String variantId = StringArgumentType.getString(ctx, "variant");
                                            CompanionVariantUnlockData data =
                                                    CompanionVariantUnlockData.get(ctx.getSource().m_81377_());

                                            // Unlike lock, bulk unlock does not consult the master
                                            // config, because unlocking a master-granted id only
                                            // adds what the config already grants.
                                            if (ALL.equals(variantId)) {
                                                // The boolean from unlock is ignored, so ids the
                                                // player already had are unlocked again without any
                                                // difference in the message.
                                                ExtraPetRegistry.EXTRA_VARIANTS.keySet()
                                                        .forEach(id -> data.unlock(player.m_142081_(), id));
                                                data.syncTo(player);
                                                ctx.getSource().m_81354_(
                                                        new TextComponent("Unlocked all extra variants for ")
                                                                .m_130940_(ChatFormatting.GREEN)
                                                                .m_7220_(new TextComponent(player.m_6302_())
                                                                        .m_130940_(ChatFormatting.YELLOW)),
                                                        true);
                                            } else if (ExtraPetRegistry.EXTRA_VARIANTS.containsKey(variantId)) {
                                                var variant = ExtraPetRegistry.EXTRA_VARIANTS.get(variantId);
                                                // The result of unlock is discarded, so the success
                                                // message is sent even when the player already had
                                                // this variant.
                                                data.unlock(player.m_142081_(), variantId);
                                                data.syncTo(player);
                                                ctx.getSource().m_81354_(
                                                        new TextComponent("Successfully unlocked ")
                                                                .m_7220_(new TextComponent(variant.displayName())
                                                                        .m_130940_(ChatFormatting.AQUA))
                                                                .m_130946_(" for ")
                                                                .m_7220_(new TextComponent(player.m_6302_())
                                                                        .m_130940_(ChatFormatting.YELLOW)),
                                                        true);
                                            } else {
                                                ctx.getSource().m_81352_(new TextComponent(
                                                                "Unknown variant ID: " + variantId)
                                                        .m_130940_(ChatFormatting.RED));
                                            }
                                            // As with lock, the unknown-ID error branch still
                                            // returns 1.
                                            return 1;
                                        }))))

                // ── /lotus layout shape <shape> ───────────────────────────
                // ── /lotus layout size <size> ─────────────────────────────
                .then(Commands.m_82127_("layout")
                        .requires(src -> PermissionManager.has(src, "lotusnetwork.layout", 2))
                        .then(Commands.m_82127_("shape")
                                .then(Commands.m_82129_("shape", StringArgumentType.string())
                                        .suggests((ctx, builder) -> net.minecraft.commands.SharedSuggestionProvider
                                                .m_82970_(List.of("circle", "square", "diamond"), builder))
                                        .executes(ctx -> {
                                            CommandSourceStack src = ctx.getSource();
                                            // The shape is applied to the executing player's
                                            // main-hand item, so the command acts on the caller
                                            // and never on another player.
                                            ServerPlayer player = src.m_81375_();
                                            String shape = StringArgumentType.getString(ctx, "shape");
                                            // Suggestions are only hints, because a string
                                            // argument accepts any text, so the value is checked
                                            // again here. For example, "hexagon" gets the error
                                            // message and returns 0 before the held item is looked
                                            // at.
                                            if (!List.of("circle", "square", "diamond").contains(shape)) {
                                                src.m_81352_(new TextComponent(
                                                                "Unknown shape. Use: circle, square, diamond")
                                                        .m_130940_(ChatFormatting.RED));
                                                return 0;
                                            }
                                            ItemStack held = player.m_21205_();
                                            // The check is on the stack's item class, so any
                                            // VaultLayoutItem in the main hand qualifies, whatever
                                            // data it already holds.
                                            if (!(held.m_41720_() instanceof VaultLayoutItem)) {
                                                src.m_81352_(new TextComponent(
                                                                "Hold a Vault Layout item in your main hand.")
                                                        .m_130940_(ChatFormatting.RED));
                                                return 0;
                                            }
                                            // The held stack is changed in place; no new item is
                                            // created or given.
                                            VaultLayoutItem.setShape(held, shape);
                                            src.m_81354_(new TextComponent("Shape set to ")
                                                    .m_7220_(new TextComponent(shape).m_130940_(ChatFormatting.GOLD)), false);
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("size")
                                .then(Commands.m_82129_("size", IntegerArgumentType.integer(1, 100))
                                        .executes(ctx -> {
                                            // Brigadier checks the range 1 to 100 while parsing,
                                            // so executes never runs for values such as 0 or 101,
                                            // and size is always within that range here.
                                            CommandSourceStack src = ctx.getSource();
                                            ServerPlayer player = src.m_81375_();
                                            int size = IntegerArgumentType.getInteger(ctx, "size");
                                            ItemStack held = player.m_21205_();
                                            // The size is written only onto a VaultSizeItem; a
                                            // layout item in the hand is rejected by this check.
                                            if (!(held.m_41720_() instanceof VaultSizeItem)) {
                                                src.m_81352_(new TextComponent(
                                                                "Hold a Vault Size item in your main hand.")
                                                        .m_130940_(ChatFormatting.RED));
                                                return 0;
                                            }
                                            // As with shape, the held stack is modified in place.
                                            VaultSizeItem.setSize(held, size);
                                            src.m_81354_(new TextComponent("Size set to ")
                                                    .m_7220_(new TextComponent(String.valueOf(size))
                                                            .m_130940_(ChatFormatting.AQUA)), false);
                                            return 1;
                                        }))))

                // ── /lotus repscroll <amount> ─────────────────────────────
                .then(Commands.m_82127_("repscroll")
                        .requires(src -> PermissionManager.has(src, "lotusnetwork.repscroll", 2))
                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1))
                                .executes(ctx -> {
                                    // The scroll always goes to the executing player; there is no
                                    // target-player argument.
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    // The argument has a minimum of 1 and no maximum, so amount
                                    // ranges from 1 to Integer.MAX_VALUE.
                                    int amount = IntegerArgumentType.getInteger(ctx, "amount");
                                    ItemStack scroll = ReputationScrollItem.create(amount);
                                    // The stack is passed to m_36176_ only when the inventory call
                                    // m_36054_ returns false.
                                    if (!player.m_150109_().m_36054_(scroll)) {
                                        player.m_36176_(scroll, false);
                                    }
                                    ctx.getSource().m_81354_(
                                            new TextComponent("Gave yourself a Reputation Scroll (")
                                                    .m_7220_(new TextComponent(String.valueOf(amount))
                                                            .m_130940_(ChatFormatting.GOLD))
                                                    .m_7220_(new TextComponent(" rep)")),
                                            true);
                                    return 1;
                                })))

                // ── /lotus companionscroll <variant> [setskin] ────────────
                // ── /lotus companionscroll <variant> bind <player>
                // ── /lotus companionscroll <variant> setskin bind <player>
                .then(Commands.m_82127_("companionscroll")
                        .requires(src -> PermissionManager.has(src, "lotusnetwork.companionscroll", 2))
                        .then(Commands.m_82129_("variant", StringArgumentType.string())
                                .suggests((ctx, builder) -> net.minecraft.commands.SharedSuggestionProvider
                                        .m_82970_(companionScrollSuggestions(), builder))
                                .executes(ctx -> giveCompanionScroll(ctx.getSource(),
                                        StringArgumentType.getString(ctx, "variant"), false, null))
                                .then(Commands.m_82127_("setskin")
                                        .executes(ctx -> giveCompanionScroll(ctx.getSource(),
                                                StringArgumentType.getString(ctx, "variant"), true, null))
                                        .then(Commands.m_82127_("bind")
                                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                                        .executes(ctx -> giveCompanionScroll(ctx.getSource(),
                                                                StringArgumentType.getString(ctx, "variant"), true,
                                                                EntityArgument.m_91474_(ctx, "player"))))))
                                .then(Commands.m_82127_("bind")
                                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                                .executes(ctx -> giveCompanionScroll(ctx.getSource(),
                                                        StringArgumentType.getString(ctx, "variant"), false,
                                                        EntityArgument.m_91474_(ctx, "player")))))))

                // ── /lotus plaque event <owner> <eventName> [date] ────────
                .then(Commands.m_82127_("plaque")
                        .requires(src -> PermissionManager.has(src, "lotusnetwork.plaque", 2))
                        .then(Commands.m_82127_("event")
                                .then(Commands.m_82129_("owner", StringArgumentType.string())
                                        .suggests(OWNER_SUGGEST)
                                        .then(Commands.m_82129_("eventName", StringArgumentType.string())
                                                .executes(ctx -> givePlaqueEvent(ctx.getSource(),
                                                        StringArgumentType.getString(ctx, "owner"),
                                                        StringArgumentType.getString(ctx, "eventName"), null))
                                                .then(Commands.m_82129_("date", StringArgumentType.word())
                                                        .executes(ctx -> givePlaqueEvent(ctx.getSource(),
                                                                StringArgumentType.getString(ctx, "owner"),
                                                                StringArgumentType.getString(ctx, "eventName"),
                                                                StringArgumentType.getString(ctx, "date"))))))))

                // ── /lotus reload ──────────────────────────────────────────
                // Re-reads every Lotus config and reports what was reloaded.
                .then(Commands.m_82127_("reload")
                        .requires(src -> PermissionManager.has(src, "lotusnetwork.reload", 2))
                        .executes(ctx -> reloadConfigs(ctx.getSource())))
        );
    }

    /**
     * Reloads eight configs, each in its own try block, so one failing file does not stop the
     * rest. Returns how many loaded without throwing; for example, one failure out of eight gives
     * 7, which is also the command's result.
     */
    private static int reloadConfigs(CommandSourceStack src) {
        int reloaded = 0;
        // Collects one line per config. Each line starts with a newline and two spaces, so the
        // summary message lists the configs one per line.
        StringBuilder lines = new StringBuilder();
        // statue_cauldron.json
        try {
            hu.sellalix.lotusnetwork.config.StatueCauldronConfig.load();
            lines.append("\n  ").append("• statue cauldron (config/lotus/statue_cauldron.json)");
            reloaded++;
        } catch (Throwable t) {
            // Appending ChatFormatting writes its formatting code into the plain text, which
            // colours the text that follows it red inside the gray summary component;
            // t.getMessage() may be null and is then appended as "null".
            lines.append("\n  ").append(ChatFormatting.RED).append("✗ statue cauldron: ").append(t.getMessage());
        }
        // reputation_scroll.json
        try {
            hu.sellalix.lotusnetwork.config.ReputationScrollConfig.load();
            lines.append("\n  ").append("• reputation scroll (config/lotus/reputation_scroll.json)");
            reloaded++;
        } catch (Throwable t) {
            lines.append("\n  ").append(ChatFormatting.RED).append("✗ reputation scroll: ").append(t.getMessage());
        }
        // companion_unlocks.json (also reapply master grants since the file may have changed)
        try {
            hu.sellalix.lotusnetwork.companion.CompanionUnlocksConfig.load();
            lines.append("\n  ").append("• companion unlocks (config/lotus/companion_unlocks.json)");
            // The counter goes up as soon as the file loads, so errors in the per-player re-apply
            // below do not change the count or the summary.
            reloaded++;
            // Re-apply master grants for every online player so newly-added
            // IDs take effect without a relog.
            MinecraftServer srv = src.m_81377_();
            // Only players online at reload time get the new grants here.
            if (srv != null) {
                for (ServerPlayer p : srv.m_6846_().m_11314_()) {
                    // Each player has their own try block, so one player's failure does not stop
                    // the others; such failures are silent and absent from the summary.
                    try {
                        iskallia.vault.world.data.CompanionVariantUnlockData data =
                                iskallia.vault.world.data.CompanionVariantUnlockData.get(srv);
                        java.util.List<String> newly = new java.util.ArrayList<>();
                        for (String variantId : hu.sellalix.lotusnetwork.companion.CompanionUnlocksConfig
                                .get().getMasterGrantedFor(p.m_142081_())) {
                            // Only ids for which unlock returns true are collected, so the
                            // announcer gets just the new grants. Example: master grants a and b,
                            // and the player already had a, so newly is [b]. Ids removed from the
                            // file are not locked here.
                            if (data.unlock(p.m_142081_(), variantId)) newly.add(variantId);
                        }
                        // Syncs even when newly is empty, so the player's copy always matches the
                        // stored data after a reload.
                        data.syncTo(p);
                        hu.sellalix.lotusnetwork.companion.CompanionUnlockAnnouncer.announce(srv, p, newly, 10);
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (Throwable t) {
            lines.append("\n  ").append(ChatFormatting.RED).append("✗ companion unlocks: ").append(t.getMessage());
        }
        // vendor_greed.json
        try {
            hu.sellalix.lotusnetwork.config.LotusVendorGreedConfig.load();
            lines.append("\n  ").append("• vendor greed (config/lotus/vendor_greed.json)");
            reloaded++;
        } catch (Throwable t) {
            lines.append("\n  ").append(ChatFormatting.RED).append("✗ vendor greed: ").append(t.getMessage());
        }
        // statue loot configs
        try {
            // This group is reloaded through forceReload rather than load, and it counts as one
            // entry however many loot configs it covers.
            hu.sellalix.lotusnetwork.LotusVaultConfigs.forceReload();
            lines.append("\n  ").append("• statue loot configs (vault, gift, mega-gift, arena + the_vault omega)");
            reloaded++;
        } catch (Throwable t) {
            lines.append("\n  ").append(ChatFormatting.RED).append("✗ vault configs: ").append(t.getMessage());
        }
        // companion_extra_temporals.json
        try {
            hu.sellalix.lotusnetwork.config.CompanionExtraTemporalConfig.load();
            lines.append("\n  ").append("• companion extra temporals (config/lotus/companion_extra_temporals.json)");
            reloaded++;
        } catch (Throwable t) {
            lines.append("\n  ").append(ChatFormatting.RED).append("✗ companion extra temporals: ").append(t.getMessage());
        }
        // particle_reduction.json
        try {
            hu.sellalix.lotusnetwork.config.ParticleReductionConfig.load();
            lines.append("\n  ").append("• particle reduction (config/lotus/particle_reduction.json)");
            reloaded++;
        } catch (Throwable t) {
            lines.append("\n  ").append(ChatFormatting.RED).append("✗ particle reduction: ").append(t.getMessage());
        }
        // temporal_pouch.json
        try {
            hu.sellalix.lotusnetwork.temporalpouch.TemporalPouchConfig.load();
            lines.append("\n  ").append("• temporal pouch (config/lotus/temporal_pouch.json)");
            reloaded++;
        } catch (Throwable t) {
            lines.append("\n  ").append(ChatFormatting.RED).append("✗ temporal pouch: ").append(t.getMessage());
        }

        // The count is shown in aqua, followed by the gray detail lines built above.
        src.m_81354_(new TextComponent("Lotus configs reloaded: ")
                .m_7220_(new TextComponent(String.valueOf(reloaded)).m_130940_(ChatFormatting.AQUA))
                .m_7220_(new TextComponent(lines.toString()).m_130940_(ChatFormatting.GRAY)),
                true);
        // Returns 0 when every load threw.
        return reloaded;
    }

    /**
     * Give {@code /lotus companionscroll <variant> [setskin] [bind <player>]} —
     * must be run by a player, who receives the scroll. {@code setskin}
     * marks the scroll as set-skin instead of unlock-only. With {@code bind},
     * the scroll is bound to the target player's UUID and name.
     */
    private static int giveCompanionScroll(CommandSourceStack src, String variantId,
                                           boolean setSkin, ServerPlayer boundPlayer) {
        ServerPlayer player;
        try {
            // If m_81375_ throws, the source is treated as not being a player, and the command
            // stops with 0 before any lookup.
            player = src.m_81375_();
        } catch (Exception e) {
            src.m_81352_(new TextComponent("This command must be run by a player."));
            return 0;
        }
        // Lowercasing with Locale.ROOT avoids locale-specific case rules, so "Fox" becomes "fox"
        // on any server locale; this lowercased id is what gets validated, stored and shown.
        String id = variantId == null ? "" : variantId.toLowerCase(java.util.Locale.ROOT);
        // The id is accepted when either source knows it: a key in EXTRA_VARIANTS, or a variant
        // PetHelper.getVariant can find.
        if (!ExtraPetRegistry.EXTRA_VARIANTS.containsKey(id)
                && iskallia.vault.entity.entity.pet.PetHelper.getVariant(id).isEmpty()) {
            src.m_81352_(new TextComponent("Unknown companion variant: " + variantId)
                    .m_130940_(ChatFormatting.RED));
            return 0;
        }
        // Without bind, both values are null and the scroll is created unbound; with bind, the
        // UUID and name are taken from the target at this moment.
        java.util.UUID boundUuid = boundPlayer != null ? boundPlayer.m_142081_() : null;
        String boundName = boundPlayer != null ? boundPlayer.m_6302_() : null;
        ItemStack scroll = hu.sellalix.lotusnetwork.companion.CompanionScrollItem
                .create(id, setSkin, boundUuid, boundName);
        // The scroll goes to the command runner, not to the bound player; only when the inventory
        // call returns false is it passed to m_36176_.
        if (!player.m_150109_().m_36054_(scroll)) {
            player.m_36176_(scroll, false);
        }
        // Example message: "Gave yourself a Companion Scroll (fox, unlock-only)", or with bind the
        // closing part becomes ", bound to " plus the target's name and ")".
        src.m_81354_(new TextComponent("Gave yourself a Companion Scroll (")
                        .m_7220_(new TextComponent(id).m_130940_(ChatFormatting.AQUA))
                        .m_7220_(new TextComponent(setSkin ? ", set-skin" : ", unlock-only"))
                        .m_7220_(new TextComponent(boundName != null ? ", bound to " + boundName + ")" : ")")),
                true);
        return 1;
    }

    /**
     * Give {@code /lotus plaque event <owner> <eventName> [yyyy-MM-dd]} —
     * builds an event plaque with the given event name, owner profile, and
     * date (defaults to today). Tries to resolve the owner's UUID from the
     * server's profile cache; falls back to a null UUID and the given name
     * when the username isn't known.
     */
    private static int givePlaqueEvent(CommandSourceStack src, String ownerName,
                                       String eventName, String dateStr) {
        // This gate is checked before the player check, so a console source also gets this message
        // and 0.
        if (hu.sellalix.lotusnetwork.util.VaultHelperGate.isBlockedHere()) {
            src.m_81352_(new TextComponent("Vault Helper is not installed — Lotus features are disabled."));
            return 0;
        }
        ServerPlayer recipient;
        // The recipient is the executing player; the owner argument only sets the profile written
        // onto the plaque.
        try { recipient = src.m_81375_(); }
        catch (Exception e) {
            src.m_81352_(new TextComponent("This command must be run by a player."));
            return 0;
        }
        // Parse the date — default to today if absent.
        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd");
        long epochMs;
        if (dateStr == null || dateStr.isEmpty()) {
            // Without a date, the stored time is the current instant rather than midnight, and
            // dateStr is filled with today's formatted date for the message.
            epochMs = System.currentTimeMillis();
            dateStr = fmt.format(new java.util.Date(epochMs));
        } else {
            try {
                // Leniency is turned off, so out-of-range fields such as month 13 are rejected
                // instead of rolling over into a later date.
                fmt.setLenient(false);
                // Parsing uses the JVM default time zone, so epochMs is local midnight at the
                // start of the given day.
                epochMs = fmt.parse(dateStr).getTime();
            } catch (Exception e) {
                src.m_81352_(new TextComponent("Invalid date: " + dateStr
                        + " (expected yyyy-MM-dd)"));
                return 0;
            }
        }
        // Resolve owner UUID and name via the server's GameProfileCache.
        java.util.UUID ownerUuid = null;
        // When there is no server or no profile cache, ownerUuid stays null and the typed name is
        // used as given.
        if (src.m_81377_() != null && src.m_81377_().m_129927_() != null) {
            java.util.Optional<com.mojang.authlib.GameProfile> profile =
                    src.m_81377_().m_129927_().m_10996_(ownerName);
            if (profile.isPresent()) {
                ownerUuid = profile.get().getId();
                // When the profile has a name, it replaces the typed string, so the plaque and the
                // message use the cached spelling.
                if (profile.get().getName() != null) ownerName = profile.get().getName();
            }
        }
        // ownerUuid may be null here, either because the name was not in the cache or because the
        // cache was unavailable.
        ItemStack stack = hu.sellalix.lotusnetwork.plaque.item.LotusPlaqueBlockItem
                .createEvent(ownerUuid, ownerName, eventName, epochMs);
        // As with the scrolls, the stack is passed to m_36176_ only when inventory insertion
        // returns false.
        if (!recipient.m_150109_().m_36054_(stack)) {
            recipient.m_36176_(stack, false);
        }
        // The message shows the possibly replaced owner name and dateStr, which is either the
        // typed date or today's formatted date.
        src.m_81354_(new TextComponent("Gave an event plaque (")
                        .m_7220_(new TextComponent(eventName).m_130940_(ChatFormatting.GOLD))
                        .m_7220_(new TextComponent(", " + ownerName + ", " + dateStr + ")")),
                true);
        return 1;
    }
}
