// Stand-in for Vault Hunters: a companion item, its series, type, name, owner, level and XP kept in the tag. Not the real code.
package iskallia.vault.item;

import iskallia.vault.core.vault.modifier.registry.VaultModifierRegistry;
import iskallia.vault.core.vault.modifier.spi.VaultModifier;
import iskallia.vault.init.ModConfigs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CompanionItem extends Item {
    private static final Random RANDOM = new Random();

    public CompanionItem(Item.Properties properties) { super(properties); }

    private static CompoundTag tag(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? new CompoundTag() : tag;
    }

    public static void setPetSeries(ItemStack stack, CompanionSeries series) { stack.m_41784_().m_128359_("PetSeries", series.name()); }

    public static CompanionSeries getPetSeries(ItemStack stack) {
        String s = tag(stack).m_128461_("PetSeries");
        return s.isEmpty() ? null : CompanionSeries.valueOf(s);
    }

    public static void setPetType(ItemStack stack, String type) { stack.m_41784_().m_128359_("PetType", type); }

    public static String getPetType(ItemStack stack) { return tag(stack).m_128461_("PetType"); }

    public static void setPetName(ItemStack stack, String name) { stack.m_41784_().m_128359_("PetName", name); }

    public static String getPetName(ItemStack stack) { return tag(stack).m_128461_("PetName"); }

    public static void setOwner(ItemStack stack, UUID owner) { stack.m_41784_().m_128362_("Owner", owner); }

    public static UUID getOwner(ItemStack stack) {
        CompoundTag tag = tag(stack);
        return tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
    }

    public static void setCompanionLevel(ItemStack stack, int level) { stack.m_41784_().m_128405_("Level", level); }

    public static int getCompanionLevel(ItemStack stack) { return tag(stack).m_128451_("Level"); }

    /** Adds XP only; levels are set directly here. */
    public static void addCompanionXP(ItemStack stack, int xpToAdd) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("XP", tag.m_128451_("XP") + xpToAdd);
    }

    /** A random modifier from the temporal shard pool, or null when the pool is empty. */
    public static VaultModifier<?> getRandomTemporalModifier() {
        List<ResourceLocation> pool = new ArrayList<>(ModConfigs.TEMPORAL_SHARD.getAllModifiers());
        return pool.isEmpty() ? null : VaultModifierRegistry.get(pool.get(RANDOM.nextInt(pool.size())));
    }
}
