// Stand-in for Minecraft 1.18.2: a translated text; its plain text comes from the en_us.json of the key's namespace on the class path, else the key and args. Not the real code.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class TranslatableComponent extends BaseComponent {
    private static final Map<String, JsonObject> LANG = new HashMap<>();

    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /** getKey */
    public String m_131328_() { return key; }

    /** getArgs */
    public Object[] m_131329_() { return args; }

    public String m_6111_() {
        Object[] plain = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
        String[] parts = key.split("\\.");
        // Only the en_us.json of the key's second dot-separated part is read, so "item.mod.x"
        // looks in assets/mod.
        JsonObject lang = parts.length > 1 ? lang(parts[1]) : null;
        if (lang != null && lang.has(key)) {
            try {
                return String.format(lang.get(key).getAsString(), plain);
            } catch (RuntimeException e) {
                return lang.get(key).getAsString();
            }
        }
        // A key with no entry gives the key and its arguments joined by ", ", unlike Minecraft,
        // which shows the bare key.
        return plain.length == 0 ? key : key + " " + Arrays.stream(plain).map(String::valueOf).collect(Collectors.joining(", "));
    }

    private static synchronized JsonObject lang(String namespace) {
        return LANG.computeIfAbsent(namespace, ns -> {
            try (InputStream in = TranslatableComponent.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json")) {
                return in == null ? new JsonObject()
                        : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                return new JsonObject();
            }
        });
    }

    public TranslatableComponent m_6879_() { return new TranslatableComponent(key, args); }
}
