// Stand-in for Vault Hunters: the base of vault crystal layouts, kept in a crystal's tag. Not the real code.
package iskallia.vault.item.crystal.layout;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;

public abstract class CrystalLayout {
    public void addText(List<Component> tooltip, int minIndex, TooltipFlag flag, float time, int level) {}

    public abstract CompoundTag write();

    public static CrystalLayout read(CompoundTag tag) {
        return switch (tag.m_128461_("type")) {
            case "circle" -> new ClassicCircleCrystalLayout(tag.m_128451_("tunnelSpan"), tag.m_128451_("radius"));
            case "polygon" -> new ClassicPolygonCrystalLayout(tag.m_128451_("tunnelSpan"), tag.m_128465_("vertices"));
            default -> new NullCrystalLayout();
        };
    }
}
