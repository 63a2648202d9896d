// Stand-in for Minecraft 1.18.2: the player's own inventory menu (no slots are laid out here). Not the real code.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractContainerMenu {
    /** BLOCK_ATLAS */
    public static final ResourceLocation f_39692_ = new ResourceLocation("textures/atlas/blocks.png");

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
