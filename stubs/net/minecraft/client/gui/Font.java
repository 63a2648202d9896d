// Stand-in for Minecraft 1.18.2: the font; text it draws is kept in `drawn` (plain strings), widths are 6 per char. Not the real code.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class Font {
    /** lineHeight */
    public final int f_92710_ = 9;
    /** Every text drawn through this font, in order. */
    public final List<String> drawn = new ArrayList<>();

    /** width */
    public int m_92895_(String text) { return text.length() * 6; }

    /** width */
    public int m_92852_(Component text) { return m_92895_(text.getString()); }

    /** draw: gives the x after the text */
    public int m_92883_(PoseStack pose, String text, float x, float y, int color) {
        // Only the text is kept; pose, position and colour are ignored.
        drawn.add(text);
        return (int) x + m_92895_(text);
    }

    /** draw */
    public int m_92889_(PoseStack pose, Component text, float x, float y, int color) {
        return m_92883_(pose, text.getString(), x, y, color);
    }

    /** drawShadow */
    public int m_92750_(PoseStack pose, String text, float x, float y, int color) {
        return m_92883_(pose, text, x, y, color);
    }

    /** drawShadow */
    public int m_92763_(PoseStack pose, Component text, float x, float y, int color) {
        return m_92883_(pose, text.getString(), x, y, color);
    }
}
