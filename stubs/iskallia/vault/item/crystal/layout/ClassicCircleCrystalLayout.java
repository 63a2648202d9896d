// Stand-in for Vault Hunters: a circular vault layout of a radius. Not the real code.
package iskallia.vault.item.crystal.layout;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.TooltipFlag;

public class ClassicCircleCrystalLayout extends CrystalLayout {
    protected int tunnelSpan;
    protected int radius;

    public ClassicCircleCrystalLayout(int tunnelSpan, int radius) { this.tunnelSpan = tunnelSpan; this.radius = radius; }

    @Override
    public void addText(List<Component> tooltip, int minIndex, TooltipFlag flag, float time, int level) {
        tooltip.add(new TextComponent("Layout: Circle"));
    }

    @Override
    public CompoundTag write() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("type", "circle");
        tag.m_128405_("tunnelSpan", tunnelSpan);
        tag.m_128405_("radius", radius);
        return tag;
    }
}
