/*
 * Turns loot statue items thrown next to a full cauldron into companion eggs. The server ticker
 * gathers item entities around the cauldron and converts each statue stack into points through
 * StatueCauldronConfig, removing the stack. It then pays out one egg per RequiredAmount of points
 * and carries the remainder forward. The owner, points and required amount are saved and reach
 * clients through the full update tag.
 */
package hu.sellalix.lotusnetwork.statue.block.entity;

import hu.sellalix.lotusnetwork.config.StatueCauldronConfig;
import hu.sellalix.lotusnetwork.statue.block.StatueCauldronBlock;
import hu.sellalix.lotusnetwork.statue.init.ModBlockEntities;
import hu.sellalix.lotusnetwork.statue.item.LootStatueBlockItem;

import iskallia.vault.core.random.JavaRandom;
import iskallia.vault.init.ModItems;
import iskallia.vault.item.CompanionItem;
import iskallia.vault.item.CompanionSeries;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Statue cauldron state: owner, points (StatueCount) and the points needed per egg
 * (RequiredAmount). While full of water it absorbs loot statue items lying next to it.
 */
public class StatueCauldronBlockEntity extends BlockEntity {
    private UUID owner;
    private int statueCount;
    /**
     * 0 means unset: tick fills it from the config's pointsPerEgg before the first payout. After
     * that the value stays, even if the config changes.
     */
    private int requiredAmount;

    public StatueCauldronBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.STATUE_CAULDRON_BLOCK_ENTITY.get(), pos, state);
    }

    public UUID getOwner() { return owner; }

    public void setOwner(UUID owner) { this.owner = owner; }

    public int getStatueCount() { return statueCount; }

    public int getRequiredAmount() { return requiredAmount; }

    public void setRequiredAmount(int requiredAmount) { this.requiredAmount = requiredAmount; }

    /**
     * Server ticker. Each statue item is worth StatueCauldronConfig.pointsFor(its registry name)
     * per item; unknown kinds (0 points) are left lying. Every full RequiredAmount of points
     * becomes one companion egg above the cauldron.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity) {
        // Level 3 is the full-water state; any lower level pauses both absorption and payouts.
        if (!(blockEntity instanceof StatueCauldronBlockEntity be) || state.m_61143_(StatueCauldronBlock.LEVEL) != 3) return;
        StatueCauldronConfig config = StatueCauldronConfig.get();
        boolean changed = false;
        // The box is the cauldron's cell grown by one block on every side, a 3×3×3 area.
        for (ItemEntity entity : level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1.0D))) {
            ItemStack stack = entity.m_32055_();
            if (!(stack.m_41720_() instanceof LootStatueBlockItem)) continue;
            // Example: a statue worth 3 points in a stack of 4 gives 12 points.
            int points = config.pointsFor(String.valueOf(stack.m_41720_().getRegistryName())) * stack.m_41613_();
            // Zero or negative worth leaves the entity lying, so unlisted kinds are never
            // absorbed.
            if (points <= 0) continue;
            be.statueCount += points;
            entity.m_146870_();
            changed = true;
        }
        if (be.requiredAmount <= 0) be.requiredAmount = config.pointsPerEgg;
        // Example: with 12 points and a RequiredAmount of 10, one egg spawns and 2 points carry
        // forward; 25 points would give two eggs and keep 5.
        while (be.statueCount >= be.requiredAmount) {
            be.statueCount -= be.requiredAmount;
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.1D, pos.m_123343_() + 0.5D, createEgg(config.eggSeriesPool)));
        }
        // Only absorption triggers a sync.
        if (changed) be.sendUpdates();
    }

    /** A random companion egg whose series is picked from the pool (unknown names are skipped). */
    private static ItemStack createEgg(List<String> seriesPool) {
        ItemStack egg = new ItemStack(ModItems.COMPANION_EGG);
        // If choosing the series fails below, the egg keeps whatever this call gave it.
        ModItems.COMPANION_EGG.initialize(egg, JavaRandom.ofNanoTime());
        try {
            // An empty pool makes nextInt throw IllegalArgumentException as well, so it is caught
            // in the same way and leaves the egg unchanged.
            CompanionItem.setPetSeries(egg, CompanionSeries.valueOf(seriesPool.get(ThreadLocalRandom.current().nextInt(seriesPool.size()))));
        } catch (IllegalArgumentException ignored) {
        }
        return egg;
    }

    public void sendUpdates() {
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("StatueCount", statueCount);
        tag.m_128405_("RequiredAmount", requiredAmount);
        if (owner != null) tag.m_128362_("Owner", owner);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        statueCount = tag.m_128451_("StatueCount");
        requiredAmount = tag.m_128451_("RequiredAmount");
        // An owner is read only when a UUID was saved; otherwise it loads as null.
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
