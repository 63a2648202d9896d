package hu.sellalix.lotusnetwork.util;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;

public class TextUtil {

    /**
     * Parses a string with color codes (supports both & and § codes)
     * into a formatted Component.
     *
     * <p>The given string is first converted to use the § color code
     * before being parsed.
     *
     * @param msg The string to parse
     * @return The Component containing the parsed Component
     */
    public static MutableComponent parseColor(String msg) {
        if (msg == null || msg.isEmpty()) {
            return new TextComponent("");
        }
        // Every ampersand becomes a section sign, including ones that are not part of a color
        // code.
        String colored = msg.replace("&", "§");
        // Serializing to JSON and back yields a fresh mutable copy of the component.
        return Component.Serializer.m_130714_(
                Component.Serializer.m_130703_(new TextComponent(colored))
        );
    }
}
