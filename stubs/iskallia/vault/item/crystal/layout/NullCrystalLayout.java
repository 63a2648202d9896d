// Stand-in for Vault Hunters: no layout set on a crystal. Not the real code.
package iskallia.vault.item.crystal.layout;

import net.minecraft.nbt.CompoundTag;

public class NullCrystalLayout extends CrystalLayout {
    @Override
    public CompoundTag write() { return new CompoundTag(); }
}
