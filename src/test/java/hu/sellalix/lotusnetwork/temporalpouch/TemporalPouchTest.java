/*
 * Tests a pouch item that keeps temporal shards in its stack tag, one entry per modifier id with
 * one duration and a count limited by the cap each add passes. Using the pouch opens a menu whose
 * first gridCount slots are pool ids in poolIds order, followed by inventory slots. Picked-up
 * shards go into pouches with room, and a held key opens a wheel whose choice becomes a modifier
 * on the active vault. Tests start their own client or dedicated-server host, and the last one
 * uses TemporalPouchStorage with none.
 */
package hu.sellalix.lotusnetwork.temporalpouch;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;
import hu.sellalix.lotusnetwork.item.ModItems;
import hu.sellalix.lotusnetwork.network.LotusNetworkHandler;
import hu.sellalix.lotusnetwork.temporalpouch.client.TemporalWheelScreen;
import hu.sellalix.lotusnetwork.temporalpouch.network.ServerboundApplyPouchTemporalMessage;
import iskallia.vault.VaultMod;
import iskallia.vault.core.vault.ClientVaults;
import iskallia.vault.core.vault.Modifiers;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.modifier.spi.ModifierContext;
import iskallia.vault.core.vault.player.Runner;
import iskallia.vault.world.data.ServerVaults;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class TemporalPouchTest {
    static final ResourceLocation GILDED = VaultMod.id("gilded"), SPEED = VaultMod.id("speed");

    /**
     * Puts a new pouch into the given inventory slot and returns it; tests then read storage from
     * this stack, so they rely on the inventory holding this same instance.
     */
    static ItemStack pouch(Player p, int slot) {
        ItemStack pouch = new ItemStack(ModItems.TEMPORAL_POUCH.get());
        p.m_150109_().m_6836_(slot, pouch);
        return pouch;
    }

    static ItemStack shard(ResourceLocation id, int duration, int count) {
        return TemporalPool.displayShard(id, duration, count);
    }

    @Test
    void useOpensMenuAndScreenAndTooltipShowsCounts() {
        Launcher host = Launcher.start(Dist.CLIENT);
        ItemStack pouch = pouch(host.player, 0);
        // Arguments are id, duration in ticks, count and cap; the tooltip below shows this as
        // ×3/8.
        TemporalPouchStorage.add(pouch, GILDED, 600, 3, 8);
        pouch.m_41720_().m_7203_(host.overworld, host.player, InteractionHand.MAIN_HAND);
        // host.player is the server side's player and host.localPlayer the client's, so each
        // side's open menu is checked.
        TemporalPouchMenu server = (TemporalPouchMenu) host.player.f_36096_;
        assertEquals(3, server.f_38839_.get(TemporalPool.poolIds().indexOf(GILDED)).m_7993_().m_41613_());
        TemporalPouchMenu client = (TemporalPouchMenu) host.localPlayer.f_36096_;
        assertEquals(TemporalPool.size(), client.gridCount());
        assertInstanceOf(TemporalPouchScreen.class, Minecraft.m_91087_().f_91080_);
        List<Component> tip = new ArrayList<>();
        pouch.m_41720_().m_7373_(pouch, host.overworld, tip, () -> false);
        assertTrue(tip.stream().anyMatch(c -> c.getString().equals(" • Gilded ×3/8")), tip.toString());
    }

    @Test
    void menuStoresTakesShiftClicksRefusesPastCapAndSavesOnClose() {
        Launcher host = Launcher.start(Dist.DEDICATED_SERVER);
        ServerPlayer p = host.join("Ann", false);
        ItemStack pouch = pouch(p, 0);
        p.m_150109_().m_6836_(9, shard(GILDED, 600, 9));
        p.m_150109_().m_6836_(10, shard(SPEED, 300, 1));
        pouch.m_41720_().m_7203_(host.overworld, p, InteractionHand.MAIN_HAND);
        TemporalPouchMenu menu = (TemporalPouchMenu) p.f_36096_;
        // n is the first slot after the grid; clicks on n and n+1 act on inventory slots 9 and 10.
        int n = menu.gridCount(), g = TemporalPool.poolIds().indexOf(GILDED);
        // right-click carries half of the inventory stack, left-click on the grid stores it all
        menu.m_150399_(n, 1, ClickType.PICKUP, p);
        menu.m_150399_(g, 0, ClickType.PICKUP, p);
        // Half of 9 rounds up to 5, so 5 are stored and 4 stay in slot 9.
        assertEquals(5, TemporalPouchStorage.count(pouch, GILDED));
        assertEquals(600, TemporalPouchStorage.duration(pouch, GILDED));
        // A left click on the grid with an empty cursor takes one shard, so 5 becomes 4.
        menu.m_150399_(g, 0, ClickType.PICKUP, p);
        assertEquals(1, menu.m_142621_().m_41613_());
        assertEquals(GILDED, iskallia.vault.item.gear.TemporalShardItem.getModifier(menu.m_142621_()));
        assertEquals(4, TemporalPouchStorage.count(pouch, GILDED));
        // Putting that one back makes 5; shift-clicking the 4 in slot 9 then moves only 3, up to
        // the cap of 8.
        menu.m_150399_(g, 0, ClickType.PICKUP, p);
        menu.m_150399_(n, 0, ClickType.QUICK_MOVE, p);
        assertEquals(8, TemporalPouchStorage.count(pouch, GILDED));
        assertEquals(1, p.m_150109_().m_8020_(9).m_41613_(), "full slot leaves the rest");
        // With the cursor holding the last one, a right click on the full grid slot is refused.
        menu.m_150399_(n, 0, ClickType.PICKUP, p);
        menu.m_150399_(g, 1, ClickType.PICKUP, p);
        assertEquals(1, menu.m_142621_().m_41613_(), "full slot refuses more");
        menu.m_150399_(n + 1, 0, ClickType.QUICK_MOVE, p);
        assertEquals(1, TemporalPouchStorage.count(pouch, SPEED));
        menu.m_150399_(n, 0, ClickType.PICKUP, p);
        // Shift-clicking the grid slot moves all 8 out; with the 1 put back into slot 9, the
        // inventory past slot 0, where the pouch sits, holds 9.
        menu.m_150399_(g, 0, ClickType.QUICK_MOVE, p);
        assertEquals(0, TemporalPouchStorage.count(pouch, GILDED));
        assertEquals(9, IntStream.range(1, 36).map(i -> p.m_150109_().m_8020_(i).m_41613_()).sum());
        menu.m_150399_(TemporalPool.poolIds().indexOf(SPEED), 0, ClickType.THROW, p);
        assertEquals(0, TemporalPouchStorage.count(pouch, SPEED), "vanilla clicks on the grid reach the pouch too");
        // Closing the menu leaves SPEED at 0 rather than bringing back the thrown shard.
        menu.m_6877_(p);
        assertEquals(0, TemporalPouchStorage.count(pouch, SPEED));
    }

    @Test
    void pickupGoesIntoPouchesWithRoomOnly() {
        Launcher host = Launcher.start(Dist.DEDICATED_SERVER);
        ServerPlayer p = host.join("Ann", false);
        ItemStack first = pouch(p, 3), second = pouch(p, 5);
        TemporalPouchStorage.add(first, GILDED, 600, 7, 8);
        ItemEntity ground = new ItemEntity(host.overworld, 0, 0, 0, shard(GILDED, 900, 3));
        host.overworld.m_7967_(ground);
        EntityItemPickupEvent e = new EntityItemPickupEvent(p, ground);
        // Posting the event is the pickup: it is canceled and the ground entity removed once the
        // shards are stored.
        MinecraftForge.EVENT_BUS.post(e);
        assertTrue(e.isCanceled());
        assertFalse(host.overworld.entities().contains(ground));
        // The 3 shards split: 1 tops the slot 3 pouch up from 7 to 8 and 2 go into the empty slot
        // 5 pouch, which takes the ground stack's 900 as its duration.
        assertEquals(8, TemporalPouchStorage.count(first, GILDED));
        assertEquals(2, TemporalPouchStorage.count(second, GILDED));
        assertEquals(900, TemporalPouchStorage.duration(second, GILDED));
        // A plain shard stack, made without displayShard, is not taken: the event stays open and
        // the stack keeps its 1.
        ItemStack unidentified = new ItemStack(iskallia.vault.init.ModItems.TEMPORAL_SHARD, 1);
        e = new EntityItemPickupEvent(p, new ItemEntity(host.overworld, 0, 0, 0, unidentified));
        MinecraftForge.EVENT_BUS.post(e);
        assertFalse(e.isCanceled());
        assertEquals(1, unidentified.m_41613_());
    }

    @Test
    void wheelInVaultAppliesChosenModifierAndUsesOneCharge() {
        Launcher host = Launcher.start(Dist.CLIENT);
        ItemStack pouch = pouch(host.player, 0);
        TemporalPouchStorage.add(pouch, GILDED, 600, 2, 8);
        TemporalPouchStorage.add(pouch(host.localPlayer, 0), GILDED, 600, 2, 8); // the client's synced copy
        Vault vault = ServerVaults.add(host.overworld, new Vault());
        ServerPlayer mate = host.join("Mate", false);
        // Both the host player and mate are runners in the vault, so mate is told of the new
        // modifier.
        vault.get(Vault.LISTENERS).add(new Runner(host.player)).add(new Runner(mate));
        ClientVaults.setActive(vault);
        try {
            // Holding key code 86 over a tick opens the wheel; releasing it over the next tick
            // closes it and applies the entry under the cursor.
            InputConstants.DOWN.add(86);
            host.tick();
            Minecraft mc = Minecraft.m_91087_();
            TemporalWheelScreen wheel = assertInstanceOf(TemporalWheelScreen.class, mc.f_91080_);
            wheel.m_94757_(wheel.f_96543_ / 2.0, wheel.f_96544_ / 2.0 - 50); // up: the first entry
            InputConstants.DOWN.remove(86);
            host.tick();
            assertNull(mc.f_91080_);
        } finally {
            InputConstants.DOWN.remove(86);
            ClientVaults.setActive(null);
        }
        // One GILDED entry is added with the stored 600 ticks left, and the server player's pouch
        // goes from 2 to 1.
        List<Modifiers.Entry> added = vault.get(Vault.MODIFIERS).getEntries();
        assertEquals(1, added.size());
        assertEquals(GILDED, added.get(0).modifier().getId());
        assertEquals(600, added.get(0).context().get(ModifierContext.TICKS_LEFT));
        assertEquals(1, TemporalPouchStorage.count(pouch, GILDED));
        assertTrue(mate.messages.get(mate.messages.size() - 1).getString().startsWith("Dev added Gilded for "));
    }

    @Test
    void applyChangesNothingForForeignIdMissingVaultOrPouchWithoutIt() {
        Launcher host = Launcher.start(Dist.DEDICATED_SERVER);
        ServerPlayer p = host.join("Ann", false);
        ItemStack pouch = pouch(p, 0);
        TemporalPouchStorage.add(pouch, GILDED, 600, 2, 8);
        LotusNetworkHandler.GAMEPLAY.receive(ServerboundApplyPouchTemporalMessage.of(GILDED), p);
        assertEquals(2, TemporalPouchStorage.count(pouch, GILDED), "no vault");
        Vault vault = ServerVaults.add(host.overworld, new Vault());
        // SPEED is not in the pouch and nope cannot be stored, so neither adds a modifier and
        // GILDED stays at 2.
        for (ResourceLocation id : List.of(SPEED, VaultMod.id("nope")))
            LotusNetworkHandler.GAMEPLAY.receive(ServerboundApplyPouchTemporalMessage.of(id), p);
        assertTrue(vault.get(Vault.MODIFIERS).getEntries().isEmpty());
        assertEquals(2, TemporalPouchStorage.count(pouch, GILDED));
        ServerVaults.remove(host.overworld);
    }

    @Test
    void storageCapsCountsKeepsFirstDurationAndDropsEmptiedSlots() {
        ItemStack pouch = new ItemStack(ModItems.TEMPORAL_POUCH.get());
        // add returns how many it took: all 5, then 3 of 10 up to the cap of 8, then 0 when full
        // or for an unknown id.
        assertEquals(5, TemporalPouchStorage.add(pouch, GILDED, 600, 5, 8));
        assertEquals(3, TemporalPouchStorage.add(pouch, GILDED, 1200, 10, 8));
        assertEquals(0, TemporalPouchStorage.add(pouch, GILDED, 600, 1, 8));
        assertEquals(0, TemporalPouchStorage.add(pouch, VaultMod.id("nope"), 600, 1, 8));
        TemporalPouchStorage.add(pouch, SPEED, 300, 1, 8);
        // The second add's 1200 did not replace the first duration, 600.
        assertEquals(600, TemporalPouchStorage.duration(pouch, GILDED));
        assertEquals(300, TemporalPouchStorage.duration(pouch, SPEED));
        // remove returns what it actually took, 8 of the 20 asked, and the emptied GILDED entry
        // leaves entries.
        assertEquals(8, TemporalPouchStorage.remove(pouch, GILDED, 20));
        assertEquals(List.of(new TemporalPouchStorage.Entry(SPEED, 300, 1)), TemporalPouchStorage.entries(pouch));
        assertEquals(1, TemporalPouchStorage.remove(pouch, SPEED, 1));
        // Removing the last entry deletes the whole LotusTemporalPouch key from the stack's tag.
        assertNull(pouch.m_41783_().m_128423_("LotusTemporalPouch"));
    }
}
