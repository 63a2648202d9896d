/*
 * Exercises Lotus plaques on a dedicated-server launcher. It covers the event command that hands
 * out a plaque, a blank plaque binding to its first holder, placing a plaque and then picking or
 * breaking it back into an equal item, and awards given when a player leaves a vault. Each test
 * gets a fresh host with "vaulthelper" marked as loaded and two joined players. The vault helpers
 * build a vault from an objective and per-player completions, then fire the leave event twice so
 * each award must happen once per vault.
 */
package hu.sellalix.lotusnetwork.plaque;

import static iskallia.vault.core.vault.player.Completion.*;
import static org.junit.jupiter.api.Assertions.*;

import hu.sellalix.lotusnetwork.item.ModItems;
import hu.sellalix.lotusnetwork.plaque.block.entity.LotusPlaqueTileEntity;
import hu.sellalix.lotusnetwork.plaque.item.LotusPlaqueBlockItem;
import hu.sellalix.lotusnetwork.plaque.vault.PlaqueAwardService;
import iskallia.vault.block.SoulPlaqueBlock;
import iskallia.vault.core.event.CommonEvents;
import iskallia.vault.core.event.common.ListenerLeaveEvent;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.objective.CakeObjective;
import iskallia.vault.core.vault.objective.Objectives;
import iskallia.vault.core.vault.player.Completion;
import iskallia.vault.core.vault.player.Listener;
import iskallia.vault.core.vault.stat.StatCollector;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlaqueTest {
    Launcher host;
    ServerPlayer ann, bob;

    @BeforeEach
    void start() {
        host = Launcher.start(Dist.DEDICATED_SERVER);
        ModList.get().addLoadedForTest("vaulthelper");
        // Ann is joined with true and Bob with false; Ann is the one who runs the plaque command.
        ann = host.join("Ann", true);
        bob = host.join("Bob", false);
    }

    /**
     * Runs the stack's own tooltip code with a null level and a flag supplier that always returns
     * false, then flattens the lines to plain strings so they can be compared.
     */
    static List<String> tooltip(ItemStack s) {
        List<Component> lines = new ArrayList<>();
        s.m_41720_().m_7373_(s, null, lines, () -> false);
        return lines.stream().map(Component::getString).toList();
    }

    /**
     * The plaque is read from Ann's slot 0, so the command is expected to put it into the sender's
     * first slot even though it names Bob.
     */
    ItemStack eventPlaque() {
        host.run(ann.m_20203_(), "lotus plaque event Bob \"Summer Cup\" 2024-07-01");
        return ann.m_150109_().m_8020_(0);
    }

    @Test
    void eventCommandGivesPlaqueAndUnownedPlaqueTakesItsFirstHolder() {
        assertEquals(List.of("Awarded to Bob", "Event: Summer Cup", "Awarded: 2024-07-01"), tooltip(eventPlaque()));
        // A blank plaque goes into Bob's slot 3 for one tick, then the same stack moves to Ann; it
        // must still name Bob, because only the first holder binds it.
        ItemStack blank = new ItemStack(ModItems.LOTUS_PLAQUE.get());
        bob.m_150109_().m_6836_(3, blank);
        host.tick();
        bob.m_150109_().m_6836_(3, ItemStack.f_41583_);
        ann.m_150109_().m_6836_(3, blank);
        host.tick();
        // "Cakes eaten: 0" is the line a plaque shows when no vault has set a count.
        assertEquals(List.of("Awarded to Bob", "Cakes eaten: 0"), tooltip(blank));
        // Binding the blank plaque must leave the event plaque in Ann's slot 0 unchanged.
        assertEquals(List.of("Awarded to Bob", "Event: Summer Cup", "Awarded: 2024-07-01"), tooltip(ann.m_150109_().m_8020_(0)));
    }

    @Test
    void placingThenPickingOrBreakingGivesTheSameItem() {
        Level level = host.overworld;
        int x = 0;
        // There are two cases: an event plaque, and a raid-tier plaque built directly for Bob with
        // the value 12. Each case gets its own column x.
        for (ItemStack want : List.of(eventPlaque(), LotusPlaqueBlockItem.create(LotusPlaqueBlockItem.TIER_RAID, bob.m_142081_(), "Bob", 12))) {
            BlockPos pos = new BlockPos(x++, 64, 0);
            // A copy goes into the hand, so placing cannot shrink or alter the stack that the
            // results are compared against.
            ann.m_21008_(InteractionHand.MAIN_HAND, want.m_41777_());
            ann.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_6225_(new UseOnContext(ann, InteractionHand.MAIN_HAND,
                    new BlockHitResult(new Vec3(x, 64, 0), Direction.UP, pos, false)));
            BlockState state = level.m_8055_(pos);
            // The block state's TIER property must carry the plaque's type.
            assertEquals(LotusPlaqueBlockItem.getLotusType(want), state.m_61143_(SoulPlaqueBlock.TIER));
            LotusPlaqueTileEntity be = (LotusPlaqueTileEntity) level.m_7702_(pos);
            assertEquals(LotusPlaqueBlockItem.getAwardedAt(want), be.getAwardedAt());
            // The pick-block stack must match the wanted item exactly, tags included.
            assertTrue(ItemStack.m_150942_(want, state.m_60734_().getCloneItemStack(state, null, level, pos, ann)));
            state.m_60734_().m_5707_(level, pos, state, ann);
            // reduce keeps the last ItemEntity, so the drop from this round is chosen over the
            // drop the first round left in the world.
            ItemStack drop = level.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_())
                    .reduce((a, b) -> b).orElseThrow();
            // On failure the message shows both tags side by side.
            assertTrue(ItemStack.m_150942_(want, drop), drop.m_41783_() + " vs " + want.m_41783_());
        }
    }

    /**
     * The arguments alternate player and completion; for example (ann, COMPLETED, bob, FAILED)
     * gives two stat entries. A CakeObjective with COUNT 7 is added whatever the objective name
     * is. An odd argument count throws out of bounds.
     */
    Vault vault(String objective, Object... playerAndCompletion) {
        Vault v = new Vault();
        v.get(Vault.OBJECTIVES).set(Objectives.KEY, objective).add(new CakeObjective().set(CakeObjective.COUNT, 7));
        for (int i = 0; i < playerAndCompletion.length; i += 2)
            v.get(Vault.STATS).getMap().put(((ServerPlayer) playerAndCompletion[i]).m_142081_(),
                    new StatCollector().set(StatCollector.COMPLETION, (Completion) playerAndCompletion[i + 1]));
        return v;
    }

    /**
     * Each leave builds a new Listener for the same player, and the REWARD list is read
     * afterwards, so a size of 1 shows that the second leave added nothing.
     */
    static List<ItemStack> leaveTwice(Vault v, ServerPlayer p) {
        for (int i = 0; i < 2; i++) CommonEvents.LISTENER_LEAVE.invoke(new ListenerLeaveEvent.Data(v, new Listener(p)));
        return v.get(Vault.STATS).get(p.m_142081_()).get(StatCollector.REWARD);
    }

    @Test
    void awardsGoToCakeCompletersAndRaidSurvivorsOncePerVault() {
        ServerPlayer cid = host.join("Cid", false);
        Vault cake = vault("cake", ann, COMPLETED, bob, COMPLETED, cid, FAILED);
        for (ServerPlayer p : List.of(ann, bob)) {
            List<ItemStack> got = leaveTwice(cake, p);
            assertEquals(1, got.size());
            // "Cakes eaten: 7" comes from the COUNT of 7 that the vault helper sets.
            assertEquals(List.of("Awarded to " + p.m_7755_().getString(), "Cakes eaten: 7"), tooltip(got.get(0)).subList(0, 2));
        }
        // A FAILED cake completion earns nothing.
        assertEquals(0, leaveTwice(cake, cid).size());
        // No one completes the raid; only the players recorded with waves (Ann and Cid) receive a
        // plaque, whatever their completion. Bob, who was not recorded, gets nothing.
        Vault raid = vault("raid", ann, BAILED, bob, FAILED, cid, BAILED);
        PlaqueAwardService.recordRaidWaves(raid.get(Vault.ID), Set.of(ann.m_142081_(), cid.m_142081_()));
        assertEquals(LotusPlaqueBlockItem.TIER_RAID, LotusPlaqueBlockItem.getLotusType(leaveTwice(raid, ann).get(0)));
        assertEquals(0, leaveTwice(raid, bob).size());
        assertEquals("Waves cleared: 1", tooltip(leaveTwice(raid, cid).get(0)).get(1), "an earlier leave keeps the others' waves");
        // An objective other than cake or raid gives no plaque, even when completed.
        assertEquals(0, leaveTwice(vault("boss", ann, COMPLETED), ann).size());
        // With "vaulthelper" no longer loaded, even a completed cake vault awards nothing.
        ModList.get().removeLoadedForTest("vaulthelper");
        assertEquals(0, leaveTwice(vault("cake", ann, COMPLETED), ann).size());
    }
}
