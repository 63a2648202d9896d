// Stand-in for Vault Hunters: a temporal shard, carrying a vault modifier id and a duration in its tag. Not the real code.
package iskallia.vault.item.gear;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class TemporalShardItem extends Item {
    private static final String MODIFIER = "modifier", DURATION = "duration";

    public TemporalShardItem(Item.Properties properties) { super(properties); }

    public static void setModifierData(ItemStack stack, ResourceLocation modifier, int duration) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128359_(MODIFIER, modifier.toString());
        tag.m_128405_(DURATION, duration);
    }

    public static ResourceLocation getModifier(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_(MODIFIER) ? new ResourceLocation(tag.m_128461_(MODIFIER)) : null;
    }

    public static int getDuration(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? 0 : tag.m_128451_(DURATION);
    }

    /** A shard is identified here once it carries a modifier. */
    public static boolean isIdentified(ItemStack stack) { return getModifier(stack) != null; }

    /** Seconds as m:ss, e.g. 90 -> "1:30". */
    public static String formatTime(int seconds) { return String.format("%d:%02d", seconds / 60, seconds % 60); }
}
