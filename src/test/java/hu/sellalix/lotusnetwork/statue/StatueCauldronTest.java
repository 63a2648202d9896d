/*
 * Drives a statue cauldron block through one dedicated-server host per test. The helpers share
 * player p, level and pos: place uses an item against pos and returns the block entity there, fill
 * hands p a fresh stack and calls the block at pos, and drop spawns item entities next to it.
 * After a drop, host.tick lets the cauldron absorb the items. The tests trace points toward the
 * egg reward, the vaulthelper gate on filling and what a broken cauldron's item keeps.
 */
package hu.sellalix.lotusnetwork.statue;

import static org.junit.jupiter.api.Assertions.*;

import hu.sellalix.lotusnetwork.config.StatueCauldronConfig;
import hu.sellalix.lotusnetwork.item.ModItems;
import hu.sellalix.lotusnetwork.statue.block.StatueCauldronBlock;
import hu.sellalix.lotusnetwork.statue.block.entity.StatueCauldronBlockEntity;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class StatueCauldronTest {
    /**
     * JUnit makes a new instance for each test method, so each test has its own host and level.
     */
    final Launcher host = Launcher.start(Dist.DEDICATED_SERVER);
    final ServerLevel level = host.overworld;
    final ServerPlayer p = host.join("Alex", false);
    final BlockPos pos = new BlockPos(0, 1, 0);
    static final Item EGG = iskallia.vault.init.ModItems.COMPANION_EGG;

    /**
     * Uses stack from p's main hand against the up face of pos and returns the block entity then
     * at pos.
     */
    StatueCauldronBlockEntity place(ItemStack stack) {
        p.m_21008_(InteractionHand.MAIN_HAND, stack);
        stack.m_41720_().m_6225_(new UseOnContext(p, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, pos, false)));
        return (StatueCauldronBlockEntity) level.m_7702_(pos);
    }

    /**
     * Gives p a fresh stack on every call and runs the block at pos with a null hit result.
     */
    InteractionResult fill() {
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42447_));
        BlockState s = level.m_8055_(pos);
        return s.m_60734_().m_6227_(s, level, pos, p, InteractionHand.MAIN_HAND, null);
    }

    int fillLevel() { return level.m_8055_(pos).m_61143_(StatueCauldronBlock.LEVEL); }

    void drop(Item item, int n) { level.m_7967_(new ItemEntity(level, 1.5, 1, 0.5, new ItemStack(item, n))); }

    /**
     * Counts entities, not items: one entity holding four counts as 1.
     */
    long count(Item item) {
        return level.entities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == item).count();
    }

    @Test
    void fillAbsorbRewardBreakReplace() {
        StatueCauldronBlockEntity be = place(new ItemStack(ModItems.STATUE_CAULDRON.get()));
        // Without vaulthelper loaded, filling passes and the cauldron keeps its starting level 1.
        assertEquals(InteractionResult.PASS, fill());
        assertEquals(1, fillLevel());
        ModList.get().addLoadedForTest("vaulthelper");
        // With vaulthelper loaded, one fill takes the level from 1 to 3.
        fill();
        assertEquals(3, fillLevel());
        assertEquals(Items.f_42446_, p.m_21120_(InteractionHand.MAIN_HAND).m_41720_(), "the bucket is emptied");
        drop(ModItems.LOOT_STATUE_VAULT.get(), 1);
        drop(ModItems.LOOT_STATUE_GIFT.get(), 2);
        // One vault statue and two gift statues give 5 points, and the gift entity is used up.
        host.tick();
        assertEquals(5, be.getStatueCount());
        assertEquals(0, count(ModItems.LOOT_STATUE_GIFT.get()));
        drop(ModItems.LOOT_STATUE_ARENA.get(), 1);
        drop(ModItems.LOOT_STATUE_GIFT.get(), 1);
        // From 5, the arena statue and a gift reach the 10 an egg needs; one egg drops and 1 point
        // carries on.
        host.tick();
        assertEquals(1, count(EGG));
        assertEquals(1, be.getStatueCount());

        BlockState s = level.m_8055_(pos);
        // With the list emptied, the cauldron's own drop is the only entity, read at index 0.
        level.entities().clear();
        s.m_60734_().m_5707_(level, pos, s, p);
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        ItemStack d = ((ItemEntity) level.entities().get(0)).m_32055_();
        List<Component> tip = new ArrayList<>();
        d.m_41720_().m_7373_(d, null, tip, () -> false);
        assertEquals("Points: 1 / 10", tip.get(1).getString());
        // Placing that item restores level 3, 1 point and required 10, with the placer as owner.
        StatueCauldronBlockEntity again = place(d);
        assertEquals(List.of(3, 1, 10), List.of(fillLevel(), again.getStatueCount(), again.getRequiredAmount()));
        assertEquals(p.m_142081_(), again.getOwner());
    }

    @Test
    void placementRules() {
        // The required amount is copied from pointsPerEgg at placement, so this cauldron needs 7.
        StatueCauldronConfig.get().pointsPerEgg = 7;
        StatueCauldronBlockEntity fresh = place(new ItemStack(ModItems.STATUE_CAULDRON.get()));
        assertEquals(p.m_142081_(), fresh.getOwner());
        assertEquals(7, fresh.getRequiredAmount());
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        // With a BlockEntityTag holding a level and 3 points, level 2 is kept and 4 gives 1, while
        // owner and required amount stay null and 0 instead of the placer and 7.
        for (int stored : new int[] {2, 4}) {
            ItemStack stack = new ItemStack(ModItems.STATUE_CAULDRON.get());
            CompoundTag tag = new CompoundTag();
            tag.m_128405_("Level", stored);
            tag.m_128405_("StatueCount", 3);
            stack.m_41700_("BlockEntityTag", tag);
            StatueCauldronBlockEntity be = place(stack);
            assertEquals(stored == 2 ? 2 : 1, fillLevel());
            assertNull(be.getOwner());
            assertEquals(List.of(3, 0), List.of(be.getStatueCount(), be.getRequiredAmount()));
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    @Test
    void pointsRule() {
        StatueCauldronConfig config = StatueCauldronConfig.get();
        // The full arena id is worth 5, while the bare word arena is worth 0.
        assertEquals(List.of(5, 0), List.of(config.pointsFor("lotusnetwork:loot_statue_arena"), config.pointsFor("arena")));
        config.pointsPerVariant.remove("loot_statue_gift");
        config.pointsPerVariant.put("lotusnetwork:loot_statue_gift_mega", 4);
        StatueCauldronBlockEntity be = place(new ItemStack(ModItems.STATUE_CAULDRON.get()));
        drop(ModItems.LOOT_STATUE_ARENA.get(), 1);
        // Before any fill, the arena statue stays on the ground.
        host.tick();
        assertEquals(1, count(ModItems.LOOT_STATUE_ARENA.get()));
        ModList.get().addLoadedForTest("vaulthelper");
        fill();
        drop(ModItems.LOOT_STATUE_GIFT.get(), 1);
        drop(Items.f_42447_, 1);
        drop(ModItems.LOOT_STATUE_GIFT_MEGA.get(), 4);
        // Arena 5 plus four megas at 4 make 21: two eggs at 10 with 1 left, while the gift, now
        // worth nothing, and the non-statue item stay.
        host.tick();
        assertEquals(List.of(1L, 1L, 0L, 2L), List.of(count(ModItems.LOOT_STATUE_GIFT.get()), count(Items.f_42447_),
                count(ModItems.LOOT_STATUE_ARENA.get()), count(EGG)));
        assertEquals(1, be.getStatueCount());
    }
}
