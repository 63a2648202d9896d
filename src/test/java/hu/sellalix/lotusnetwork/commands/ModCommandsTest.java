/*
 * Drives the /lotus command tree on a dedicated server started before each test, with Admin joined
 * as the usual sender. Commands run through host.run, and the asserts read its integer result, the
 * sender's newest message, CompanionVariantUnlockData, held item NBT, inventory slots and world
 * entities. Tests cover variant locking, layout items, reputation and companion scrolls, plaque
 * events behind the Vault Helper gate, reload counts, permission refusals and tab suggestions. The
 * one-argument host.run overload sends as the console, which passes permission checks but has no
 * player.
 */
package hu.sellalix.lotusnetwork.commands;

import static org.junit.jupiter.api.Assertions.*;

import iskallia.vault.block.item.SoulPlaqueBlockItem;
import iskallia.vault.world.data.CompanionVariantUnlockData;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** /lotus through the dispatcher the started server registered, run by an operator (level 4) unless said. */
class ModCommandsTest {
    Launcher host;
    ServerPlayer op;

    /**
     * Each test starts its own server and joins Admin with join's second argument true; Pleb,
     * joined with false in the permission test, is refused everything.
     */
    @BeforeEach
    void start() {
        host = Launcher.start(Dist.DEDICATED_SERVER);
        op = host.join("Admin", true);
    }

    /**
     * Runs a line with op.m_20203_() as source, so the command sees Admin rather than the console.
     */
    int run(String line) { return host.run(op.m_20203_(), line); }

    /**
     * Newest message sent to Admin; throws if nothing was said yet.
     */
    String last() { return op.messages.get(op.messages.size() - 1).getString(); }

    CompanionVariantUnlockData unlocks() { return CompanionVariantUnlockData.get(host.server); }

    /**
     * Looks an item up by its lotusnetwork id in the Forge registry and wraps it in a stack of
     * one.
     */
    ItemStack stack(String id) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("lotusnetwork", id)));
    }

    /**
     * Asks the server's Brigadier dispatcher for completions of a partial line as Admin and keeps
     * only their text, in the order returned.
     */
    List<String> suggest(String line) {
        return host.server.m_129892_().m_82094_().getCompletionSuggestions(line, op.m_20203_()).join()
                .getList().stream().map(s -> s.getText()).toList();
    }

    /**
     * Unlock then lock flips isUnlocked, and feedback shows the id in title case (otter as Otter);
     * a second lock reports that the variant wasn't unlocked.
     */
    @Test
    void unlockAndLockOneVariantOrAll() {
        ServerPlayer p = host.join("Pat", false);
        assertEquals(1, run("lotus unlock Pat otter"));
        assertTrue(unlocks().isUnlocked(p.m_142081_(), "otter"));
        assertEquals(1, run("lotus lock Pat otter"));
        assertEquals("Locked Otter for Pat", last());
        assertFalse(unlocks().isUnlocked(p.m_142081_(), "otter"));
        run("lotus lock Pat otter");
        assertEquals("Pat didn't have Otter unlocked.", last());

        run("lotus unlock Pat all");
        // 10 extra variants exist; the 11 lock suggestions in suggestionsAsBuilt are these plus
        // all.
        assertEquals(10, unlocks().getUnlocked(p.m_142081_()).size());
        run("lotus lock Pat all");
        assertEquals("Locked all extra variants for Pat", last());
        assertTrue(unlocks().getUnlocked(p.m_142081_()).isEmpty());
        // The commands above change unlocks five times in all, so at least five syncs are
        // expected; the exact count is left open.
        assertTrue(unlocks().getSyncCount(p.m_142081_()) >= 5);
    }

    @Test
    void unknownVariantIdsAreCaseSensitiveAndReported() {
        run("lotus unlock Admin Otter");
        assertEquals("Unknown variant ID: Otter", last());
        run("lotus lock Admin nope");
        assertEquals("Unknown variant ID: nope", last());
        assertTrue(unlocks().getUnlocked(op.m_142081_()).isEmpty());
        assertEquals(0, run("lotus lock Nobody otter"), "offline player");
    }

    @Test
    void layoutShapeAndSizeWriteTheHeldItem() {
        ItemStack layout = stack("vault_layout");
        op.m_21008_(InteractionHand.MAIN_HAND, layout);
        assertEquals(1, run("lotus layout shape diamond"));
        assertEquals("diamond", layout.m_41783_().m_128461_("shape"));
        assertEquals(0, run("lotus layout shape hexagon"));
        assertEquals("Unknown shape. Use: circle, square, diamond", last());
        assertEquals(0, run("lotus layout size 12"));
        assertEquals("Hold a Vault Size item in your main hand.", last());

        ItemStack size = stack("vault_size");
        op.m_21008_(InteractionHand.MAIN_HAND, size);
        assertEquals(1, run("lotus layout size 12"));
        assertEquals(12, size.m_41783_().m_128451_("size"));
        assertEquals(0, run("lotus layout shape circle"));
        assertEquals("Hold a Vault Layout item in your main hand.", last());
        // 101 is refused and the stored size stays 12.
        assertEquals(0, run("lotus layout size 101"));
        assertEquals(12, size.m_41783_().m_128451_("size"));
    }

    @Test
    void repscrollGoesToTheInventoryThenDropsWhenFull() {
        assertEquals(1, run("lotus repscroll 250"));
        ItemStack got = op.m_150109_().m_8020_(0);
        assertEquals(stack("reputation_scroll").m_41720_(), got.m_41720_());
        assertEquals(250, got.m_41783_().m_128451_("Reputation"));

        for (int i = 0; i < 36; i++) op.m_150109_().f_35974_.set(i, stack("temporal_pouch"));
        run("lotus repscroll 7");
        ItemEntity dropped = (ItemEntity) host.overworld.entities().stream()
                .filter(e -> e instanceof ItemEntity).findFirst().orElseThrow();
        assertEquals(7, dropped.m_32055_().m_41783_().m_128451_("Reputation"));
        assertEquals(0, host.run("lotus repscroll 5"), "console is no player");
    }

    @Test
    void companionscrollFormsAndRefusals() {
        host.join("Pat", false);
        assertEquals(1, run("lotus companionscroll Foxxy setskin bind Pat"));
        assertEquals("Gave yourself a Companion Scroll (foxxy, set-skin, bound to Pat)", last());
        var tag = op.m_150109_().m_8020_(0).m_41783_();
        assertEquals("foxxy", tag.m_128461_("CompanionType"));
        assertTrue(tag.m_128471_("SetSkin"));
        assertEquals("Pat", tag.m_128461_("BoundName"));
        // The second scroll goes to slot 1 because slot 0 already holds the first.
        run("lotus companionscroll otter");
        assertEquals("Gave yourself a Companion Scroll (otter, unlock-only)", last());
        assertFalse(op.m_150109_().m_8020_(1).m_41783_().m_128441_("BoundUUID"));

        assertEquals(0, run("lotus companionscroll nosuchpet"));
        assertEquals("Unknown companion variant: nosuchpet", last());
        // The server's own source has no player, so the command returns 0 and explains why.
        var console = host.server.m_129893_();
        assertEquals(0, host.run(console, "lotus companionscroll otter"));
        assertEquals("This command must be run by a player.", console.messages.get(0).getString());
    }

    @Test
    void plaqueEventIsGatedThenResolvesOwnerAndChecksDate() {
        host.join("Pat", false);
        assertEquals(0, run("lotus plaque event Pat Fest"));
        assertEquals("Vault Helper is not installed — Lotus features are disabled.", last());
        assertTrue(op.m_150109_().m_8020_(0).m_41619_());

        ModList.get().addLoadedForTest("vaulthelper");
        assertEquals(1, run("lotus plaque event pat \"Summer Fest\" 2024-02-29"));
        ItemStack plaque = op.m_150109_().m_8020_(0);
        assertEquals("Summer Fest", plaque.m_41783_().m_128461_("EventName"));
        assertEquals("Pat", SoulPlaqueBlockItem.getOwnerName(plaque).orElse(null));
        assertEquals(host.server.m_129927_().m_10996_("Pat").get().getId(),
                SoulPlaqueBlockItem.getOwnerUUID(plaque).orElse(null));
        assertEquals(0, run("lotus plaque event Pat Fest 2024-02-30"));
        assertEquals("Invalid date: 2024-02-30 (expected yyyy-MM-dd)", last());
        assertTrue(op.m_150109_().m_8020_(1).m_41619_());
    }

    @Test
    void reloadCountsEightAndABrokenFileDoesNotStopTheOthers() throws Exception {
        Path dir = Path.of("config", "lotus");
        Path cauldron = dir.resolve("statue_cauldron.json"), unlocksFile = dir.resolve("companion_unlocks.json");
        try {
            Files.writeString(cauldron, "{ \"broken\": [");
            Files.writeString(unlocksFile, "{\"globalUnlocks\":[\"otter\"],\"uuidUnlocks\":{}}");
            assertEquals(8, run("lotus reload"));
            assertEquals("{ \"broken\": [", Files.readString(cauldron), "broken file left for repair");
            assertTrue(unlocks().isUnlocked(op.m_142081_(), "otter"), "master grant applied to online players");
            // A master grant can't be removed: lock still returns 1 but explains why, and otter
            // stays unlocked.
            assertEquals(1, run("lotus lock Admin otter"));
            assertTrue(last().endsWith("is granted by the master config (global or UUID) and cannot be locked."));
            assertTrue(unlocks().isUnlocked(op.m_142081_(), "otter"));
        } finally {
            Files.deleteIfExists(cauldron);
            Files.deleteIfExists(unlocksFile);
        }
    }

    @Test
    void consoleAndOperatorsPassNonOperatorsAreRefusedEverySubcommand() {
        ServerPlayer pleb = host.join("Pleb", false);
        for (String sub : List.of("lock Pleb otter", "unlock Pleb otter", "layout size 5", "repscroll 3",
                "companionscroll otter", "plaque event Pleb Fest", "reload")) {
            assertEquals(0, host.run(pleb.m_20203_(), "lotus " + sub), sub);
        }
        assertTrue(pleb.messages.isEmpty() && pleb.m_150109_().m_8020_(0).m_41619_());
        assertTrue(unlocks().getUnlocked(pleb.m_142081_()).isEmpty());
        assertEquals(List.of(), host.server.m_129892_().m_82094_()
                .getCompletionSuggestions("lotus ", pleb.m_20203_()).join().getList());
        assertEquals(1, host.run("lotus unlock Pleb otter"), "console");
        assertTrue(unlocks().isUnlocked(pleb.m_142081_(), "otter"));
        assertEquals(8, host.run("lotus reload"));
    }

    @Test
    void suggestionsAsBuilt() {
        host.server.m_129927_().m_10991_(new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Away"));
        assertEquals(List.of("lock", "unlock", "layout", "repscroll", "companionscroll", "plaque", "reload"),
                suggest("lotus "));
        List<String> variants = suggest("lotus lock Admin ");
        // Lock suggestions start with all, then list the 10 variants.
        assertEquals("all", variants.get(0));
        assertEquals(11, variants.size());
        assertTrue(variants.contains("lotus_frog"));
        assertEquals(List.of("circle", "square", "diamond"), suggest("lotus layout shape "));
        assertTrue(suggest("lotus plaque event ").containsAll(List.of("Admin", "away")));
        assertTrue(suggest("lotus companionscroll ").contains("foxxy"));
    }
}
