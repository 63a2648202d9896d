/*
 * Checks the companion features on a dedicated server: the master unlock file loaded by /lotus
 * reload, grants copied into per-player unlock data and announced some ticks later, default config
 * files written when missing, the extra temporal modifiers a companion earns by level, and variant
 * lookups through the pet mixin. Each test instance starts its own Launcher through the field
 * initialiser. Tests write config/lotus files first, then run lotus reload so the new content is
 * read.
 */
package hu.sellalix.lotusnetwork.companion;

import static org.junit.jupiter.api.Assertions.*;

import hu.sellalix.lotusnetwork.mixin.LotusPetMixin;
import iskallia.vault.entity.entity.pet.PetHelper;
import iskallia.vault.init.ModItems;
import iskallia.vault.item.CompanionItem;
import iskallia.vault.world.data.CompanionVariantUnlockData;
import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Master grants, extra temporals, variant lookups. */
class CompanionExtrasTest {
    static final Path UNLOCKS = Path.of("config/lotus/companion_unlocks.json");
    Launcher h = Launcher.start(Dist.DEDICATED_SERVER);

    /**
     * Counts exact text matches, so a repeated announcement shows up as a count above 1.
     */
    static long announced(ServerPlayer p, String text) {
        return p.messages.stream().filter(m -> m.getString().equals(text)).count();
    }

    @Test
    void reloadGrantsAndAnnouncesOnlyNewUnlocks() throws Exception {
        ServerPlayer ann = h.join("Ann", false), bob = h.join("Bob", false);
        UUID id = ann.m_142081_();
        Files.writeString(UNLOCKS, "{\"globalUnlocks\":[\"Foxxy\"],\"uuidUnlocks\":{\"not-a-uuid\":[\"pixie\"],\""
                + id.toString().replace("-", "") + "\":{\"unlocks\":[\"otter\"]}}}");
        h.run("lotus reload");
        CompanionUnlocksConfig cfg = CompanionUnlocksConfig.get();
        assertTrue(cfg.isMasterGranted(id, "otter"));
        assertFalse(cfg.isMasterGranted(bob.m_142081_(), "otter"));
        assertEquals(Set.of("foxxy", "otter"), cfg.getMasterGrantedFor(id));
        assertEquals(Set.of("foxxy", "otter"), CompanionVariantUnlockData.get(h.server).getUnlocked(id));
        // Nothing is announced through the ninth tick; the tenth brings each announcement once,
        // and a second reload of the same file announces nothing new.
        for (int i = 0; i < 9; i++) h.tick();
        assertEquals(0, announced(ann, "Otter unlocked!"));
        h.tick();
        assertEquals(1, announced(ann, "Foxxy unlocked!"));
        assertEquals(1, announced(ann, "Otter unlocked!"));
        assertEquals(1, announced(bob, "Foxxy unlocked!"));
        h.run("lotus reload");
        for (int i = 0; i < 20; i++) h.tick();
        assertEquals(1, announced(ann, "Otter unlocked!"));
        assertEquals(1, announced(ann, "Foxxy unlocked!"));
    }

    @Test
    void missingConfigFilesAreWrittenWithDefaults() throws Exception {
        Path temporals = Path.of("config/lotus/companion_extra_temporals.json");
        Files.deleteIfExists(UNLOCKS);
        Files.deleteIfExists(temporals);
        h.run("lotus reload");
        assertTrue(Files.readString(UNLOCKS).contains("\"globalUnlocks\": []"));
        assertTrue(Files.readString(temporals).replaceAll("\\s", "").contains("[10,20,30,40,50,60,70,80,90,100]"));
        assertTrue(CompanionUnlocksConfig.get().getMasterGrantedFor(UUID.randomUUID()).isEmpty());
    }

    /**
     * Companion stack owned by the given player at the given level; reconcile's messages go to
     * that owner.
     */
    static ItemStack companion(ServerPlayer owner, int level) {
        ItemStack s = new ItemStack(ModItems.COMPANION);
        CompanionItem.setOwner(s, owner.m_142081_());
        CompanionItem.setCompanionLevel(s, level);
        return s;
    }

    /**
     * Sets an unsorted curve of 30, 10 and 20, the levels at which extra temporals are earned.
     */
    void temporalCurve() throws Exception {
        Files.writeString(Path.of("config/lotus/companion_extra_temporals.json"), "{\"levels\":[30,10,20]}");
        h.run("lotus reload");
    }

    @Test
    void reconcileTopsUpToLevelBehindGate() throws Exception {
        temporalCurve();
        ServerPlayer p = h.join("Cal", false);
        ItemStack s = companion(p, 25);
        LotusExtraTemporals.reconcile(s);
        assertEquals(0, LotusExtraTemporals.count(s));
        ModList.get().addLoadedForTest("vaulthelper");
        LotusExtraTemporals.reconcile(s);
        List<?> first = LotusExtraTemporals.read(s);
        assertEquals(2, first.size());
        CompanionItem.setCompanionLevel(s, 45);
        LotusExtraTemporals.reconcile(s);
        assertEquals(3, LotusExtraTemporals.count(s));
        assertEquals(first, LotusExtraTemporals.read(s).subList(0, 2));
        assertEquals("<Companion> I have attuned 2 new temporal modifiers!", p.messages.get(0).getString());
        assertEquals("<Companion> I have attuned a new temporal modifier!", p.messages.get(1).getString());
    }

    @Test
    void reconcileKeepsExistingEntriesAndNeverTrims() throws Exception {
        temporalCurve();
        ModList.get().addLoadedForTest("vaulthelper");
        ServerPlayer p = h.join("Dee", false);
        ItemStack s = companion(p, 25), full = companion(p, 25);
        ListTag one = new ListTag(), four = new ListTag();
        one.add(StringTag.m_129297_("lotusnetwork:kept"));
        for (int i = 0; i < 4; i++) four.add(StringTag.m_129297_("lotusnetwork:x" + i));
        s.m_41784_().m_128365_(LotusExtraTemporals.NBT_KEY, one);
        full.m_41784_().m_128365_(LotusExtraTemporals.NBT_KEY, four);
        LotusExtraTemporals.reconcile(s);
        LotusExtraTemporals.reconcile(full);
        assertEquals(2, LotusExtraTemporals.count(s));
        assertEquals("lotusnetwork:kept", LotusExtraTemporals.read(s).get(0).toString());
        assertEquals(4, LotusExtraTemporals.count(full));
    }

    @Test
    void lotusVariantsResolveThroughCompanionRegistry() throws Exception {
        assertEquals("FrozenFish", CompanionUnlockAnnouncer.displayName("frozen_fish"));
        assertEquals("Mummy Turul", CompanionUnlockAnnouncer.displayName("mummy_turul"));
        ModList.get().addLoadedForTest("vaulthelper");
        // invoke with a null target works only for a static method; setAccessible lets the test
        // reach it outside the mixin class.
        Method m = LotusPetMixin.class.getDeclaredMethod("onGetVariant", String.class, CallbackInfoReturnable.class);
        m.setAccessible(true);
        CallbackInfoReturnable<Optional<PetHelper.PetVariant>> cir = new CallbackInfoReturnable<>("getVariant", true, Optional.empty());
        m.invoke(null, "Otter", cir);
        assertEquals("Otter", cir.getReturnValue().orElseThrow().displayName());
    }
}
