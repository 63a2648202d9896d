/*
 * Holds the loot choice on the client as one NBT compound, with the offered stacks under Items and
 * the statue position under Position, and reads them back as stacks and a BlockPos for the screen.
 * The menu has no slots, and its validity check always passes.
 */
package hu.sellalix.lotusnetwork.statue.menu;

import hu.sellalix.lotusnetwork.menu.ModMenus;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/** The statue's loot choice: data holds Items (the offered stacks) and Position. No slots. */
public class LootStatueContainer extends AbstractContainerMenu {
    private final CompoundTag data;

    public LootStatueContainer(int windowId, CompoundTag data) {
        super(ModMenus.LOOT_STATUE_CONTAINER.get(), windowId);
        this.data = data;
    }

    public ListTag getItemsCompound() {
        // A missing Items list gives an empty list, and so no options.
        return data.m_128437_("Items", 10);
    }

    public List<ItemStack> getOptions() {
        List<ItemStack> options = new ArrayList<>();
        ListTag items = getItemsCompound();
        // Each entry is parsed into a new stack on every call, in list order, so indexes match the
        // rows the screen draws.
        for (int i = 0; i < items.size(); i++) options.add(ItemStack.m_41712_(items.m_128728_(i)));
        return options;
    }

    public BlockPos getBlockPos() {
        // The position the choice message is sent for.
        return NbtUtils.m_129239_(data.m_128469_("Position"));
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
