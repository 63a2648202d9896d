/*
 * Carries the rename data to its screen. It keeps the Data compound of the tag it is opened with,
 * holding Pos and PlayerNickname. It has no slots, and its validity check always passes.
 */
package hu.sellalix.lotusnetwork.statue.menu;

import hu.sellalix.lotusnetwork.menu.ModMenus;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** The statue rename menu: Data holds Pos and PlayerNickname. No slots. */
public class RenameContainer extends AbstractContainerMenu {
    private final CompoundTag data;

    public RenameContainer(int windowId, CompoundTag nbt) {
        super(ModMenus.RENAMING_CONTAINER.get(), windowId);
        // CompoundTag.getCompound gives an empty compound when Data is missing, so getNbt does not
        // return null.
        this.data = nbt.m_128469_("Data");
    }

    public CompoundTag getNbt() {
        return data;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
