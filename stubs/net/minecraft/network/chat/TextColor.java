// Stand-in for Minecraft 1.18.2: an RGB text colour. Not the real code.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;

    private TextColor(int value) {
        this.value = value & 0xFFFFFF;
    }

    /** fromRgb */
    public static TextColor m_131266_(int rgb) { return new TextColor(rgb); }

    /** fromLegacyFormat */
    public static TextColor m_131270_(ChatFormatting f) { return f.m_126664_() ? new TextColor(f.m_126665_()) : null; }

    /** parseColor: "#RRGGBB" or a format name */
    public static TextColor m_131268_(String s) {
        // Malformed hex or an unknown name throws here (NumberFormatException or
        // IllegalArgumentException), while Minecraft's parseColor returns null.
        if (s.startsWith("#")) return new TextColor(Integer.parseInt(s.substring(1), 16));
        return m_131270_(ChatFormatting.valueOf(s.toUpperCase(java.util.Locale.ROOT)));
    }

    @Override public boolean equals(Object o) { return o instanceof TextColor c && c.value == value; }

    @Override public int hashCode() { return value; }

    @Override public String toString() { return String.format("#%06X", value); }
}
