// Stand-in for Vault Hunters: the crystal workbench menu, its slot kind and slot backgrounds. Not the real code.
package iskallia.vault.container;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class CrystalWorkbenchContainer extends AbstractContainerMenu {
    /**
     * getType() throws here, since no menu type is passed; the mod's menu has one.
     */
    public CrystalWorkbenchContainer(int windowId) { super(null, windowId); }

    @Override
    public boolean m_6875_(Player player) { return true; }

    /** No special background for any slot here. */
    public ResourceLocation getUniqueSlotBackground(int index) { return null; }

    public static class CrystalWorkbenchSlot extends Slot {
        public CrystalWorkbenchSlot(Container container, int index, int x, int y) { super(container, index, x, y); }
    }
}
