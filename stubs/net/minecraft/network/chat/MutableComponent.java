// Stand-in for Minecraft 1.18.2: a component that can take a style and siblings. Not the real code.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    /** setStyle */
    MutableComponent m_6270_(Style style);

    /** append */
    MutableComponent m_7220_(Component sibling);

    /** append(String) */
    default MutableComponent m_130946_(String text) {
        return m_7220_(new TextComponent(text));
    }

    /** withStyle(Style): merged over the current style */
    default MutableComponent m_130948_(Style style) {
        return m_6270_(style.m_131146_(m_7383_()));
    }

    /** withStyle(ChatFormatting) */
    default MutableComponent m_130940_(ChatFormatting format) {
        return m_6270_(m_7383_().m_131157_(format));
    }
}
