/*
 * Drives loot statues and the statue cauldron through a client launcher. Placing a statue opens a
 * choice menu, and the chosen item is then given out at each interval, into a neighbouring
 * container or onto the ground. Renaming goes through a typed screen, and breaking keeps the
 * statue's state in the dropped item's BlockEntityTag. Renderers draw textures and colours from
 * the block entity's state, server messages refuse items that were not offered and names that are
 * rejected, and a reloaded loot file changes only new statues. The field initialisers give each
 * test its own host and level.
 */
package hu.sellalix.lotusnetwork.statue;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import hu.sellalix.lotusnetwork.item.ModItems;
import hu.sellalix.lotusnetwork.network.LotusNetworkHandler;
import hu.sellalix.lotusnetwork.statue.block.entity.LootStatueBlockEntity;
import hu.sellalix.lotusnetwork.statue.menu.LootStatueMenu;
import hu.sellalix.lotusnetwork.statue.menu.RenameMenu;
import hu.sellalix.lotusnetwork.statue.network.RenameStatueMessage;
import hu.sellalix.lotusnetwork.statue.network.StatueSelectItemMessage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class LootStatueTest {
    final Launcher host = Launcher.start(Dist.CLIENT);
    final Level level = host.overworld;

    /** A one-slot container block entity (there is no chest here). */
    static class Box extends BlockEntity implements Container {
        ItemStack slot = ItemStack.f_41583_;
        /**
         * The type is built with a null factory and no valid blocks, since this box is only added
         * to the level directly, never placed.
         */
        Box(BlockPos pos) { super(new BlockEntityType<>(null, Set.of()), pos, Blocks.f_50016_.m_49966_()); }
        public int m_6643_() { return 1; }
        public ItemStack m_8020_(int i) { return slot; }
        public ItemStack m_7407_(int i, int n) { return slot.m_41620_(n); }
        public void m_6836_(int i, ItemStack s) { slot = s; }
    }

    /**
     * Puts the stack in the main hand and uses it on (x, 1, 0) from above, then returns whatever
     * block entity is there; the unchecked cast fails at the caller if the type is wrong.
     */
    @SuppressWarnings("unchecked")
    <T extends BlockEntity> T place(ItemStack stack, int x) {
        BlockPos pos = new BlockPos(x, 1, 0);
        host.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        stack.m_41720_().m_6225_(new UseOnContext(host.player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, pos, false)));
        return (T) level.m_7702_(pos);
    }

    /**
     * Placing a statue opens its choice menu as the current screen; a choice of -1 leaves that
     * menu open so the test can inspect it first.
     */
    LootStatueBlockEntity place(Item statue, int x, int choice) {
        LootStatueBlockEntity be = place(new ItemStack(statue), x);
        if (choice >= 0) ((LootStatueMenu) Minecraft.m_91087_().f_91080_).choose(choice);
        return be;
    }

    void send(Object msg) { LotusNetworkHandler.GAMEPLAY.sendToServer(msg); }

    /**
     * Opens the rename screen by using the block, then types the keys. '<' is sent as key 259,
     * which the expected names show deletes one character; for example "Bo", then '<', then "ob"
     * leaves "Bob".
     */
    RenameMenu rename(LootStatueBlockEntity be, String keys) {
        BlockState state = level.m_8055_(be.m_58899_());
        state.m_60734_().m_6227_(state, level, be.m_58899_(), host.player, InteractionHand.MAIN_HAND, null);
        RenameMenu menu = (RenameMenu) Minecraft.m_91087_().f_91080_;
        for (char c : keys.toCharArray()) {
            if (c == '<') menu.m_7933_(259, 0, 0);
            else menu.m_5534_(c, 0);
        }
        return menu;
    }

    /** What the block entity's renderer asks for: render types (name and texture), then vertex colours. */
    @SuppressWarnings("unchecked")
    <T extends BlockEntity> List<String> render(T be) {
        // The buffer lambda records each render type with its texture and hands back a consumer
        // that records r, g and b for each colour call, ignoring alpha, so the list reads: types
        // first, then colours.
        List<String> asked = new ArrayList<>();
        VertexConsumer colours = new VertexConsumer() {
            public VertexConsumer m_6122_(int r, int g, int b, int a) { asked.add(r + "," + g + "," + b); return this; }
        };
        ((BlockEntityRendererProvider<T>) host.renderers.blockEntityRenderers.get(be.m_58903_()))
                .m_173570_(new BlockEntityRendererProvider.Context())
                .m_6922_(be, 0f, new PoseStack(), type -> { asked.add(type + " " + ((RenderType) type).state.texture.texture); return colours; }, 0, 0);
        return asked;
    }

    @Test
    void placeChooseTickRenameBreak() {
        // The box is added to the level before any statue is placed, and the later checks expect
        // the vault statue's items to land in it.
        Box box = new Box(BlockPos.f_121853_);
        level.m_151523_(box);
        // The menu stays open here so that option 2 can be read before it is chosen.
        LootStatueBlockEntity vault = place(ModItems.LOOT_STATUE_VAULT.get(), 0, -1);
        LootStatueMenu menu = (LootStatueMenu) Minecraft.m_91087_().f_91080_;
        Item chosen = menu.m_6262_().getOptions().get(2).m_41720_();
        menu.choose(2);
        // The gift statue goes at x 4 and takes option 0 at once.
        LootStatueBlockEntity gift = place(ModItems.LOOT_STATUE_GIFT.get(), 4, 0);
        assertEquals(chosen, vault.getLootItem().m_41720_());
        int total = vault.getTotalItems();
        // The total is drawn between 48 and 128; the intervals are 500 ticks for the vault statue
        // and 400 for the gift statue.
        assertTrue(total >= 48 && total <= 128 && vault.getInterval() == 500 && gift.getInterval() == 400, "" + total);

        // 1500 ticks give the vault statue 1500 / 500 = 3 drops, which stack in the box's one
        // slot, and the gift statue 1500 / 400, that is 3 whole drops, onto the ground.
        for (int i = 0; i < 1500; i++) host.tick();
        assertEquals(chosen, box.slot.m_41720_());
        assertEquals(3, box.slot.m_41613_());
        assertEquals(total - 3, vault.getItemsRemaining());
        assertEquals(3, level.entities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == gift.getLootItem().m_41720_()).count());

        BlockPos pos = vault.m_58899_();
        BlockState state = level.m_8055_(pos);
        // Using the block opens the rename screen, and confirm sets the nickname directly.
        state.m_60734_().m_6227_(state, level, pos, host.player, InteractionHand.MAIN_HAND, null);
        ((RenameMenu) Minecraft.m_91087_().f_91080_).confirm("Bob");
        // Clearing the entities makes the break drop the only entity left.
        level.entities().clear();
        state.m_60734_().m_5707_(level, pos, state, host.player);
        ItemStack drop = ((ItemEntity) level.entities().get(0)).m_32055_();
        CompoundTag tag = drop.m_41737_("BlockEntityTag");
        assertEquals("Bob", tag.m_128461_("PlayerNickname"));
        List<Component> tip = new ArrayList<>();
        drop.m_41720_().m_7373_(drop, null, tip, () -> false);
        // The third tooltip line shows remaining over total; for example, with a total of 100 it
        // reads "ACTIVE: 97 / 100 left".
        assertEquals("ACTIVE: " + (total - 3) + " / " + total + " left", tip.get(2).getString());

        // Placing the dropped item restores the chosen loot and the remaining count, and no choice
        // menu opens.
        LootStatueBlockEntity again = place(drop, 8);
        assertNull(Minecraft.m_91087_().f_91080_);
        assertEquals(chosen, again.getLootItem().m_41720_());
        assertEquals(total - 3, again.getItemsRemaining());
    }

    @Test
    void screensChooseByClickAndRenameByTyping() {
        LootStatueBlockEntity be = place(ModItems.LOOT_STATUE_VAULT.get(), 0, -1);
        LootStatueMenu menu = (LootStatueMenu) Minecraft.m_91087_().f_91080_;
        List<ItemStack> options = menu.m_6262_().getOptions();
        // Options sit in rows 10 pixels high from y 20, so a click 2 pixels below the last row
        // hits nothing, returns false and chooses nothing.
        assertFalse(menu.m_6375_(40, 20 + 10 * options.size() + 2, 0));
        assertTrue(be.getLootItem().m_41619_());
        // y 35 falls in the second row, (35 - 20) / 10 = 1, so option 1 is chosen and the screen
        // closes.
        menu.m_6375_(40, 35, 0);
        assertEquals(options.get(1).m_41720_(), be.getLootItem().m_41720_());
        assertNull(Minecraft.m_91087_().f_91080_);

        RenameMenu typing = rename(be, "<<<Bo<ob");
        typing.m_6305_(new PoseStack(), 0, 0, 0f);
        assertTrue(Minecraft.m_91087_().f_91062_.drawn.contains("Bob"));
        typing.m_7933_(257, 0, 0);
        assertEquals("Bob", be.getNickname());
        // Deletions alone followed by confirming must not clear the nickname.
        rename(be, "<<<").m_7933_(257, 0, 0);
        assertEquals("Bob", be.getNickname());
        // The field starts with "Bob" and is capped at 16 characters, so only 13 of the 20 x's are
        // kept.
        rename(be, "x".repeat(20)).m_7933_(257, 0, 0);
        assertEquals("Bob" + "x".repeat(13), be.getNickname());
    }

    @Test
    void renderersDrawWhatTheBlockEntityHolds() {
        Minecraft mc = Minecraft.m_91087_();
        LootStatueBlockEntity statue = place(ModItems.LOOT_STATUE_VAULT.get(), 0, -1);
        // With no loot chosen and no known player, only the statue body is drawn with the steve
        // texture, and no item is rendered.
        assertEquals(List.of("entity_cutout_no_cull minecraft:textures/entity/steve.png"), render(statue));
        assertTrue(mc.m_91291_().rendered.isEmpty());
        ((LootStatueMenu) mc.f_91080_).choose(0);
        // Once a loot item is chosen and the nickname matches a player listed in the client
        // connection, the body switches to that player's texture and the loot item is drawn.
        statue.setNickname("Cat");
        var cat = host.join("Cat", false).m_36316_();
        mc.connection.playerInfo.put(cat.getId(), new PlayerInfo(cat));
        assertEquals(List.of("entity_cutout_no_cull minecraft:textures/entity/alex.png"), render(statue));
        assertEquals(List.of(statue.getLootItem()), mc.m_91291_().rendered);

        // The tag gives a loot item and TotalItems 5 but no remaining count, and such a statue
        // must render with the grayscale type first.
        ItemStack usedUp = new ItemStack(ModItems.LOOT_STATUE_VAULT.get());
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("LootItem", new ItemStack(Items.f_42447_).m_41739_(new CompoundTag()));
        tag.m_128405_("TotalItems", 5);
        usedUp.m_41700_("BlockEntityTag", tag);
        assertEquals("lotus_entity_grayscale", render(place(usedUp, 2)).get(0).split(" ")[0]);

        List<List<String>> cauldrons = new ArrayList<>();
        // The three cauldrons are level 1 with 0 points, level 3 with 0 points and level 3 with 9
        // points, each needing 10, placed at x 4, 6 and 8.
        for (int[] levelAndPoints : new int[][] {{1, 0}, {3, 0}, {3, 9}}) {
            ItemStack cauldron = new ItemStack(ModItems.STATUE_CAULDRON.get());
            CompoundTag held = new CompoundTag();
            held.m_128405_("Level", levelAndPoints[0]);
            held.m_128405_("StatueCount", levelAndPoints[1]);
            held.m_128405_("RequiredAmount", 10);
            cauldron.m_41700_("BlockEntityTag", held);
            cauldrons.add(render(place(cauldron, 4 + 2 * cauldrons.size())));
        }
        // A level 1 cauldron draws nothing at all.
        assertEquals(List.of(), cauldrons.get(0));
        assertEquals("entity_translucent minecraft:textures/block/water_still.png", cauldrons.get(1).get(0));
        // At 0 of 10 points, each of the four colour calls is pure red.
        assertEquals(List.of("255,0,0", "255,0,0", "255,0,0", "255,0,0"), cauldrons.get(1).subList(1, 5));
        // At 9 of 10 points the expected colour matches 255 × 0.1 and 255 × 0.9, each truncated.
        assertEquals("25,229,0", cauldrons.get(2).get(1));
    }

    @Test
    void messagesRefuseWhatWasNotOffered() {
        LootStatueBlockEntity be = place(ModItems.LOOT_STATUE_VAULT.get(), 0, -1);
        BlockPos pos = be.m_58899_();
        // An item not among the statue's options is ignored, so no loot is set.
        send(StatueSelectItemMessage.selectItem(new ItemStack(Items.f_42447_), pos));
        assertTrue(be.getLootItem().m_41619_());
        ItemStack first = be.getOptions().get(0), second = be.getOptions().get(1);
        send(StatueSelectItemMessage.selectItem(first, pos));
        // Once a loot item is set, a second selection is refused even though it was offered.
        send(StatueSelectItemMessage.selectItem(second, pos));
        assertEquals(first.m_41720_(), be.getLootItem().m_41720_());
        // A blank name and a 17-character name, one over the 16 cap, are both refused, so the
        // statue keeps the name of the player who placed it.
        send(RenameStatueMessage.updateName(pos, "  "));
        send(RenameStatueMessage.updateName(pos, "x".repeat(17)));
        assertEquals(Launcher.PLAYER_NAME, be.getNickname());
    }

    @Test
    void reloadedLootFileRulesApplyToNewStatues() throws Exception {
        // This statue is placed under the default rules, before the file is rewritten.
        LootStatueBlockEntity old = place(ModItems.LOOT_STATUE_VAULT.get(), 0, 0);
        Path file = Path.of("config/lotus/lotus_statue_vault.json");
        try {
            assertTrue(Files.readString(file).contains("\"INTERVAL\": 500"));
            // The new rules have one valid drop of amount 2, an unknown item id with weight 5,
            // INTERVAL 0, and a minimum of 9 above a maximum of 3.
            Files.writeString(file, "{DROPS:[{value:{item:'" + Items.f_42447_.getRegistryName() + "',amount:2},weight:1},"
                    + "{value:{item:'minecraft:nope'},weight:5}],INTERVAL:0,MIN_ITEM_GENERATED:9,MAX_ITEM_GENERATED:3}");
            host.run("/lotus reload");
            LootStatueBlockEntity be = place(ModItems.LOOT_STATUE_VAULT.get(), 2, 0);
            assertEquals(2, be.getLootItem().m_41613_());
            assertEquals(Items.f_42447_, be.getLootItem().m_41720_());
            // The expected results are an interval of 1 rather than 0 and a total of 9 taken from
            // the minimum, while the older statue keeps its interval of 500.
            assertEquals(List.of(1, 9, 500), List.of(be.getInterval(), be.getTotalItems(), old.getInterval()));
        } finally {
            // The written file is removed even when an assertion fails.
            Files.delete(file);
        }
    }
}
