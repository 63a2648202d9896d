/*
 * Checks the mixin configuration against the compiled mixin classes. The config is found by
 * calling MixinConnector.connect and taking the first registered config name, and its "mixins" and
 * "client" arrays together must list exactly the classes compiled beside MixinConnector. Every
 * entry in the common "mixins" array must also have a class file that never mentions a client
 * path.
 */
package hu.sellalix.lotusnetwork.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixins;

class MixinConfigTest {
    static final String PKG = "hu.sellalix.lotusnetwork.mixin";

    @Test
    void configListsEveryMixinOnceAndCommonOnesTouchNoClientCode() throws Exception {
        new MixinConnector().connect();
        // iterator().next() throws if connect registered no config, and only the first name is
        // checked when there are several.
        String config = Mixins.getConfigNames().iterator().next();
        JsonObject json = JsonParser.parseReader(new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream(config), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(PKG, json.get("package").getAsString());
        List<String> listed = new ArrayList<>();
        for (String side : new String[] {"mixins", "client"})
            json.getAsJsonArray(side).forEach(e -> listed.add(e.getAsString()));

        // The walk starts at the directory holding MixinConnector.class, so it covers this package
        // and its subpackages.
        Path root = Path.of(getClass().getResource("MixinConnector.class").toURI()).getParent();
        List<String> classes;
        try (Stream<Path> files = Files.walk(root)) {
            // Path separators become dots, so a class in a subpackage is compared as "sub.Name";
            // inner classes ($) and the connector itself are dropped, and substring removes the
            // six characters of ".class".
            classes = files.map(p -> root.relativize(p).toString().replace(p.getFileSystem().getSeparator(), "."))
                    .filter(n -> n.endsWith(".class") && !n.contains("$") && !n.equals("MixinConnector.class"))
                    .map(n -> n.substring(0, n.length() - 6)).sorted().toList();
        }
        // Both sides are sorted lists rather than sets, so a class listed twice, or under both
        // arrays, fails the check.
        assertEquals(classes, listed.stream().sorted().toList());

        // A common mixin is applied on a dedicated server too: neither its target nor its body may be client code.
        for (var e : json.getAsJsonArray("mixins")) {
            byte[] bytes = Files.readAllBytes(root.resolve(e.getAsString().replace('.', '/') + ".class"));
            // ISO_8859_1 maps every byte to one char, so the raw constant pool can be searched for
            // an internal name such as ".../client/...".
            assertFalse(new String(bytes, StandardCharsets.ISO_8859_1).contains("/client/"), e.getAsString());
        }
    }
}
