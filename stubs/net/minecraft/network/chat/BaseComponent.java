// Stand-in for Minecraft 1.18.2: the shared part of text components (style and sibling list). Not the real code.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComponent implements MutableComponent {
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    public Style m_7383_() { return style; }

    public List<Component> m_7360_() { return siblings; }

    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * Plain text here; Minecraft's components print a debug form with text, siblings and style.
     */
    @Override public String toString() { return getString(); }

    @Override public boolean equals(Object o) {
        return o instanceof BaseComponent c && c.getClass() == getClass() && c.m_6111_().equals(m_6111_())
                && c.style.equals(style) && c.siblings.equals(siblings);
    }

    @Override public int hashCode() { return m_6111_().hashCode() * 31 + siblings.hashCode(); }
}
