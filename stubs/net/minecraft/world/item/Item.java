// Stand-in for Minecraft 1.18.2: an item type with its overridable hooks (plain defaults). Not the real code.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    /** BY_BLOCK: the item of each block, filled by BlockItem. */
    public static final Map<Block, Item> f_41373_ = new HashMap<>();

    private final int maxStackSize;
    private final CreativeModeTab category;

    /**
     * Only the stack size and tab are kept here; Minecraft's Item constructor also takes
     * durability, rarity, food, crafting remainder and fire resistance from the properties.
     */
    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.category = properties.category;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    /** getMaxStackSize */
    public int m_41459_() {
        return maxStackSize;
    }

    /** use: right-click in the air */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /** useOn: right-click on a block */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** getDescriptionId: item.namespace.path */
    public String m_5524_() {
        ResourceLocation id = getRegistryName();
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }

    /** getName (of a stack of this item) */
    public Component m_7626_(ItemStack stack) {
        return new TranslatableComponent(m_5524_());
    }

    /** canFitInsideContainerItems (bundles) */
    public boolean m_142095_() {
        return true;
    }

    /** fillItemCategory: the stacks a creative tab lists */
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
        if (category != null && (tab == category || tab == CreativeModeTab.f_40754_)) {
            items.add(new ItemStack(this));
        }
    }

    /** inventoryTick */
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    @Override
    public String toString() {
        // Minecraft's toString gives only the registry path; this stub gives the full
        // namespace:path id, or the class's simple name when the item is unregistered.
        ResourceLocation id = getRegistryName();
        return id == null ? getClass().getSimpleName() : id.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        CreativeModeTab category;

        /** stacksTo */
        public Properties m_41487_(int size) {
            this.maxStackSize = size;
            return this;
        }

        /** tab */
        public Properties m_41491_(CreativeModeTab tab) {
            this.category = tab;
            return this;
        }
    }
}
