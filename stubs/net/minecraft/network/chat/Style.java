// Stand-in for Minecraft 1.18.2: an immutable text style (colour and format codes), kept as data. Not the real code.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.EnumSet;
import java.util.Set;

public final class Style {
    /** EMPTY */
    public static final Style f_131099_ = new Style(null, EnumSet.noneOf(ChatFormatting.class));

    private final TextColor color;
    private final Set<ChatFormatting> formats;

    private Style(TextColor color, Set<ChatFormatting> formats) {
        this.color = color;
        this.formats = formats;
    }

    /** getColor */
    public TextColor m_131135_() { return color; }

    /** the non-colour codes applied (bold, italic, ...) */
    public Set<ChatFormatting> formats() { return formats; }

    /** withColor(TextColor) */
    public Style m_131148_(TextColor c) { return new Style(c, formats); }

    /** withColor(int rgb) */
    public Style m_178520_(int rgb) { return m_131148_(TextColor.m_131266_(rgb)); }

    /** applyFormat: a colour code sets the colour, RESET clears, others are added */
    public Style m_131157_(ChatFormatting f) {
        if (f == ChatFormatting.RESET) return f_131099_;
        if (f.m_126664_()) return m_131148_(TextColor.m_131270_(f));
        EnumSet<ChatFormatting> set = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
        set.add(f);
        return new Style(color, set);
    }

    /** applyTo: this style over a parent's, unset parts taken from the parent */
    public Style m_131146_(Style parent) {
        // Formats only add up here, so a child cannot switch off a parent's bold; the real Style
        // can.
        EnumSet<ChatFormatting> set = EnumSet.noneOf(ChatFormatting.class);
        set.addAll(parent.formats);
        set.addAll(formats);
        return new Style(color != null ? color : parent.color, set);
    }

    @Override public boolean equals(Object o) {
        return o instanceof Style s && java.util.Objects.equals(s.color, color) && s.formats.equals(formats);
    }

    @Override public int hashCode() { return java.util.Objects.hashCode(color) * 31 + formats.hashCode(); }
}
