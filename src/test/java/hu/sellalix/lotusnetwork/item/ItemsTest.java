/*
 * Uses the mod's items the way the game does, on a dedicated server with the player Dev, and
 * checks results, chat feedback, stack counts, tooltips and stored data. Before each start the
 * reputation scroll config is written with a range of 40 to 40, so a scroll with no stored amount
 * grants exactly 40. Tests cover the reputation scroll's gate and amounts, the companion scroll's
 * unlock and skin modes and its refusals, the Lotus creative tab, and the relic booster pack found
 * under the_vault.
 */
package hu.sellalix.lotusnetwork.item;

import static org.junit.jupiter.api.Assertions.*;

import hu.sellalix.lotusnetwork.companion.CompanionScrollItem;
import iskallia.vault.item.CompanionItem;
import iskallia.vault.item.CompanionSeries;
import iskallia.vault.item.ItemRelicBoosterPack;
import iskallia.vault.world.data.CompanionVariantUnlockData;
import iskallia.vault.world.data.PlayerGreedTreeData;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemsTest {
    Launcher h;
    ServerPlayer p;

    @BeforeEach
    void start() throws Exception {
        // The config is written before Launcher.start so it is already in place at start-up;
        // createDirectories also covers a working directory without config/lotus.
        Files.createDirectories(Path.of("config/lotus"));
        Files.writeString(Path.of("config/lotus/reputation_scroll.json"), "{\"minReputation\":40,\"maxReputation\":40}");
        h = Launcher.start(Dist.DEDICATED_SERVER);
        p = h.join("Dev", false);
    }

    /** Puts the stack in the main hand and uses it as the game does; returns the result. */
    InteractionResult use(ItemStack s) {
        p.m_21008_(InteractionHand.MAIN_HAND, s);
        // Calls the item's use method directly and keeps only the InteractionResult from the
        // returned holder.
        return s.m_41720_().m_7203_(h.overworld, p, InteractionHand.MAIN_HAND).m_19089_();
    }

    /**
     * Returns an empty string when nothing was said, so silent refusals can be told apart from
     * ones with a message.
     */
    String said() { return p.messages.isEmpty() ? "" : p.messages.get(p.messages.size() - 1).getString(); }

    static List<String> text(List<Component> l) { return l.stream().map(Component::getString).toList(); }

    /**
     * Dev's current greed reputation from the server's greed tree data.
     */
    int rep() { return PlayerGreedTreeData.get(h.server).getGreedReputation(p.m_142081_()); }

    @Test
    void reputationScrollGrantsItsFixedAmountInAGreedLevelBehindTheGate() {
        ItemStack s = ReputationScrollItem.create(250);
        s.m_41764_(2);
        assertEquals(InteractionResult.FAIL, use(s));
        assertEquals("", said());
        ModList.get().addLoadedForTest("vaulthelper");
        assertEquals(InteractionResult.FAIL, use(s));
        assertEquals("You must be in a Greed level before using this scroll.", said());
        PlayerGreedTreeData.get(h.server).setGreedTier(p.m_142081_(), 1);
        assertEquals(InteractionResult.CONSUME, use(s));
        assertEquals("Gained 250 Greed Reputation.", said());
        assertEquals(250, rep());
        assertEquals(1, s.m_41613_());
        List<Component> tip = new ArrayList<>();
        s.m_41720_().m_7373_(s, h.overworld, tip, null);
        // The tooltip states the stored amount and the required greed level.
        assertEquals(List.of("Grants 250 Greed Reputation", "Requires Greed level 1+"), text(tip));
    }

    @Test
    void reputationAmountComesFromTheConfigRangeAndCreativeKeepsTheScroll() {
        ModList.get().addLoadedForTest("vaulthelper");
        PlayerGreedTreeData.get(h.server).setGreedTier(p.m_142081_(), 2);
        ItemStack s = new ItemStack(ModItems.REPUTATION_SCROLL.get(), 16);
        List<Component> tip = new ArrayList<>();
        s.m_41720_().m_7373_(s, h.overworld, tip, null);
        // With no stored amount the tooltip stays generic and the use rolls from the config, 40 to
        // 40 here.
        assertEquals("Grants Greed Reputation when used", tip.get(0).getString());
        use(s);
        assertEquals("Gained 40 Greed Reputation.", said());
        // Backwards bounds roll inside [10, 20], not only at one end.
        var cfg = hu.sellalix.lotusnetwork.config.ReputationScrollConfig.get();
        cfg.minReputation = 20;
        cfg.maxReputation = 10;
        // A fixed seed on the level's random makes the twelve rolls repeatable.
        h.overworld.f_46441_.setSeed(3);
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        for (int i = 0; i < 12; i++) {
            int before = rep();
            use(s);
            seen.add(rep() - before);
        }
        assertTrue(seen.stream().allMatch(n -> n >= 10 && n <= 20) && seen.size() > 1, seen.toString());
        // 16 items, less the first use and twelve more, leave 3.
        assertEquals(3, s.m_41613_());
        // Setting this abilities flag must stop the scroll from being consumed, so the count stays
        // 3.
        p.m_150110_().f_35937_ = true;
        use(s);
        assertEquals(3, s.m_41613_());
    }

    @Test
    void companionScrollUnlocksAndAppliesTheSkinToTheOffHandCompanion() {
        CompanionVariantUnlockData data = CompanionVariantUnlockData.get(h.server);
        UUID me = p.m_142081_();
        ItemStack s = CompanionScrollItem.create("Otter", false);
        assertEquals(InteractionResult.FAIL, use(s));
        assertTrue(data.getUnlocked(me).isEmpty());
        ModList.get().addLoadedForTest("vaulthelper");
        assertEquals(InteractionResult.CONSUME, use(s));
        assertEquals("Unlocked companion skin Otter", said());
        assertEquals(java.util.Set.of("otter"), data.getUnlocked(me));
        assertEquals(1, data.getSyncCount(me));
        assertTrue(s.m_41619_());

        // A skin scroll bound to Dev needs a companion in the off hand; without one it fails and
        // unlocks nothing, and with one it unlocks platypus and writes series, type and name to
        // that companion.
        ItemStack skin = CompanionScrollItem.create("platypus", true, me, "Dev");
        assertEquals(InteractionResult.FAIL, use(skin));
        assertEquals("Hold a Companion in your off-hand to apply this skin.", said());
        assertFalse(data.isUnlocked(me, "platypus"));
        assertEquals(1, skin.m_41613_());
        ItemStack pet = new ItemStack(iskallia.vault.init.ModItems.COMPANION);
        p.m_21008_(InteractionHand.OFF_HAND, pet);
        p.m_150110_().f_35937_ = true;
        assertEquals(InteractionResult.CONSUME, use(skin));
        assertEquals("Unlocked & equipped Platypus", said());
        assertEquals(CompanionSeries.PET, CompanionItem.getPetSeries(pet));
        assertEquals("platypus", CompanionItem.getPetType(pet));
        assertEquals("Platypus", CompanionItem.getPetName(pet));
        assertEquals(1, skin.m_41613_());
        List<Component> tip = new ArrayList<>();
        skin.m_41720_().m_7373_(skin, h.overworld, tip, null);
        assertEquals(List.of("Companion: Platypus", "Unlocks & applies the skin to your off-hand companion",
                "Hold a companion in your off-hand", "Bound to: Dev"), text(tip));
    }

    @Test
    void companionScrollRefusesOtherPlayersAndUnknownVariants() {
        ModList.get().addLoadedForTest("vaulthelper");
        assertEquals(InteractionResult.FAIL, use(CompanionScrollItem.create("otter", false, UUID.randomUUID(), "Alex")));
        assertEquals("This Companion Scroll is bound to Alex.", said());
        assertEquals(InteractionResult.FAIL, use(CompanionScrollItem.create("otter", false, UUID.randomUUID(), null)));
        assertEquals("This Companion Scroll is bound to another player.", said());
        assertEquals(InteractionResult.FAIL, use(CompanionScrollItem.create("nope", false)));
        assertEquals("This Companion Scroll is not bound to a valid companion.", said());
        assertTrue(CompanionVariantUnlockData.get(h.server).getUnlocked(p.m_142081_()).isEmpty());
    }

    @Test
    void lotusTabListsLayoutsSizesAndScrollsWithTheLotusIcon() {
        NonNullList<ItemStack> tab = NonNullList.m_122779_();
        for (Item i : ForgeRegistries.ITEMS.getValues()) i.m_6787_(ModCreativeTabs.LOTUS_TAB, tab);
        List<String> names = tab.stream().map(s -> s.m_41720_().m_7626_(s).getString()).toList();
        assertTrue(names.containsAll(List.of("Circle Layout", "Square Layout", "Diamond Layout",
                "Vault Size (8)", "Vault Size (10)", "Vault Size (12)", "Vault Size (14)")), names.toString());
        assertTrue(tab.stream().anyMatch(s -> s.m_41720_() == ModItems.REPUTATION_SCROLL.get()));
        assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("lotusnetwork", "lotus_icon")),
                ModCreativeTabs.LOTUS_TAB.m_6976_().m_41720_());
        assertEquals("Lotus Network", ModCreativeTabs.LOTUS_TAB.m_40786_().getString());
        List<Component> tip = new ArrayList<>();
        // Tooltips of the layout and size entries come out in tab order, one line each.
        for (ItemStack s : tab) if (s.m_41720_() instanceof VaultLayoutItem || s.m_41720_() instanceof VaultSizeItem)
            s.m_41720_().m_7373_(s, null, tip, null);
        assertEquals(List.of("Shape: Circle", "Shape: Square", "Shape: Diamond", "Size: 8 rooms from start",
                "Size: 10 rooms from start", "Size: 12 rooms from start", "Size: 14 rooms from start"), text(tip));
        // A layout with no shape tag is named as a circle, the first shape.
        ItemStack bare = new ItemStack(ModItems.VAULT_LAYOUT.get());
        assertEquals("Circle Layout", bare.m_41720_().m_7626_(bare).getString());
    }

    @Test
    void relicBoosterPackIsReRegisteredUnderItsVaultId() {
        Item pack = ForgeRegistries.ITEMS.getValue(new ResourceLocation("the_vault", "relic_booster_pack"));
        assertInstanceOf(ItemRelicBoosterPack.class, pack);
        NonNullList<ItemStack> tab = NonNullList.m_122779_();
        pack.m_6787_(ModCreativeTabs.LOTUS_TAB, tab);
        assertEquals(1, tab.size());
    }
}
