// Stand-in for Vault Hunters: a vault crystal's data (its layout, under the stack tag "CrystalLayout"). Not the real code.
package iskallia.vault.item.crystal;

import iskallia.vault.item.crystal.layout.CrystalLayout;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class CrystalData {
    private CrystalLayout layout;

    public static CrystalData read(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        CrystalData data = new CrystalData();
        data.layout = CrystalLayout.read(tag == null ? new CompoundTag() : tag.m_128469_("CrystalLayout"));
        return data;
    }

    public CrystalLayout getLayout() { return layout; }

    public void setLayout(CrystalLayout layout) { this.layout = layout; }

    public void write(ItemStack stack) { stack.m_41784_().m_128365_("CrystalLayout", layout.write()); }
}
