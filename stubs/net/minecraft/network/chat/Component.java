// Stand-in for Minecraft 1.18.2: a chat text; getString() gives the plain text of it and its siblings. Not the real code.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.brigadier.Message;

import java.util.List;

public interface Component extends Message {
    /** getContents: this part's own text, without siblings */
    String m_6111_();

    /** getStyle */
    Style m_7383_();

    /** getSiblings */
    List<Component> m_7360_();

    /** plainCopy: this part without style and siblings */
    BaseComponent m_6879_();

    default String getString() {
        StringBuilder b = new StringBuilder(m_6111_());
        for (Component c : m_7360_()) b.append(c.getString());
        return b.toString();
    }

    /** copy */
    default MutableComponent m_6881_() {
        BaseComponent c = m_6879_();
        c.m_6270_(m_7383_());
        for (Component s : m_7360_()) c.m_7220_(s.m_6881_());
        return c;
    }

    /** JSON form: text or translate/with, color, extra */
    class Serializer {
        /** toJson */
        public static String m_130703_(Component c) {
            return toTree(c).toString();
        }

        /** fromJson */
        public static MutableComponent m_130714_(String json) {
            return fromTree(JsonParser.parseString(json));
        }

        private static JsonObject toTree(Component c) {
            JsonObject o = new JsonObject();
            if (c instanceof TranslatableComponent t) {
                o.addProperty("translate", t.m_131328_());
                JsonArray with = new JsonArray();
                for (Object a : t.m_131329_())
                    with.add(a instanceof Component ac ? toTree(ac) : new JsonPrimitive(String.valueOf(a)));
                o.add("with", with);
            } else {
                o.addProperty("text", c.m_6111_());
            }
            // Only the color of the style is written here and read back; Minecraft also keeps
            // bold, italic, click and hover events and the other style fields.
            TextColor color = c.m_7383_().m_131135_();
            if (color != null) o.addProperty("color", color.toString());
            if (!c.m_7360_().isEmpty()) {
                JsonArray extra = new JsonArray();
                for (Component s : c.m_7360_()) extra.add(toTree(s));
                o.add("extra", extra);
            }
            return o;
        }

        private static MutableComponent fromTree(JsonElement e) {
            // Anything but an object is read as a plain string here; Minecraft's serializer turns
            // a JSON array into one component with the rest as siblings.
            if (!e.isJsonObject()) return new TextComponent(e.getAsString());
            JsonObject o = e.getAsJsonObject();
            BaseComponent c;
            if (o.has("translate")) {
                JsonArray with = o.has("with") ? o.getAsJsonArray("with") : new JsonArray();
                Object[] args = new Object[with.size()];
                for (int i = 0; i < args.length; i++) args[i] = fromTree(with.get(i));
                c = new TranslatableComponent(o.get("translate").getAsString(), args);
            } else {
                c = new TextComponent(o.has("text") ? o.get("text").getAsString() : "");
            }
            if (o.has("color")) c.m_6270_(Style.f_131099_.m_131148_(TextColor.m_131268_(o.get("color").getAsString())));
            if (o.has("extra")) for (JsonElement s : o.getAsJsonArray("extra")) c.m_7220_(fromTree(s));
            return c;
        }
    }
}
