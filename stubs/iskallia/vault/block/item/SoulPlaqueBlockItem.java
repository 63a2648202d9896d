// Stand-in for Vault Hunters: the soul plaque item; owner and score go under BlockEntityTag (loaded into the placed block entity), the tier beside it. Not the real code.
package iskallia.vault.block.item;

import iskallia.vault.block.entity.SoulPlaqueTileEntity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class SoulPlaqueBlockItem extends BlockItem {
    private static final String BLOCK_ENTITY_TAG = "BlockEntityTag", TIER = "Tier";

    public SoulPlaqueBlockItem(Block block) { super(block, new Item.Properties().m_41487_(1)); }

    private static CompoundTag entityTag(ItemStack stack) {
        CompoundTag root = stack.m_41784_();
        if (!root.m_128425_(BLOCK_ENTITY_TAG, 10)) root.m_128365_(BLOCK_ENTITY_TAG, new CompoundTag());
        return root.m_128469_(BLOCK_ENTITY_TAG);
    }

    private static CompoundTag readEntityTag(ItemStack stack) {
        CompoundTag root = stack.m_41783_();
        return root == null ? new CompoundTag() : root.m_128469_(BLOCK_ENTITY_TAG);
    }

    public static Optional<UUID> getOwnerUUID(ItemStack stack) {
        CompoundTag tag = readEntityTag(stack);
        return tag.m_128403_(SoulPlaqueTileEntity.OWNER) ? Optional.of(tag.m_128342_(SoulPlaqueTileEntity.OWNER)) : Optional.empty();
    }

    public static void setOwnerUUID(ItemStack stack, UUID owner) { entityTag(stack).m_128362_(SoulPlaqueTileEntity.OWNER, owner); }

    public static Optional<String> getOwnerName(ItemStack stack) {
        CompoundTag tag = readEntityTag(stack);
        return tag.m_128441_(SoulPlaqueTileEntity.OWNER_NAME) ? Optional.of(tag.m_128461_(SoulPlaqueTileEntity.OWNER_NAME)) : Optional.empty();
    }

    public static void setOwnerName(ItemStack stack, String name) { entityTag(stack).m_128359_(SoulPlaqueTileEntity.OWNER_NAME, name); }

    public static int getScore(ItemStack stack) { return readEntityTag(stack).m_128451_(SoulPlaqueTileEntity.SCORE); }

    public static void setScore(ItemStack stack, int score) { entityTag(stack).m_128405_(SoulPlaqueTileEntity.SCORE, score); }

    public static void setTier(ItemStack stack, int tier) { stack.m_41784_().m_128405_(TIER, tier); }
}
