// Stand-in for Vault Hunters: a polygon vault layout given by its vertices (x, z pairs). Not the real code.
package iskallia.vault.item.crystal.layout;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.TooltipFlag;

public class ClassicPolygonCrystalLayout extends CrystalLayout {
    protected int tunnelSpan;
    protected int[] vertices;

    public ClassicPolygonCrystalLayout(int tunnelSpan, int[] vertices) { this.tunnelSpan = tunnelSpan; this.vertices = vertices; }

    @Override
    public void addText(List<Component> tooltip, int minIndex, TooltipFlag flag, float time, int level) {
        tooltip.add(new TextComponent("Layout: Polygon"));
    }

    @Override
    public CompoundTag write() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("type", "polygon");
        tag.m_128405_("tunnelSpan", tunnelSpan);
        tag.m_128385_("vertices", vertices);
        return tag;
    }
}
