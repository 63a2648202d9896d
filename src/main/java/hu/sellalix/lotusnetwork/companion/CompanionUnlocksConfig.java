/*
 * Loads a JSON file of companion variants granted to everyone and to specific player UUIDs, and
 * answers grant lookups. Gson fills the two serialized fields, then `index` rebuilds the
 * lowercased lookup sets from them. All queries read only those sets, so a parsed instance must be
 * indexed before it is published. `load` replaces the shared static instance on every call,
 * falling back to an empty indexed config when the file is missing, empty or unreadable. `save`
 * writes the current instance back.
 */
package hu.sellalix.lotusnetwork.companion;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * JSON config listing Companion skins granted to every player and
 * skins granted to specific players by UUID.
 *
 * File: {@code config/lotus/companion_unlocks.json}
 *
 * <pre>
 * {
 *   "globalUnlocks": [
 *     "klinai"
 *   ],
 *   "uuidUnlocks": {
 *     "aa3f...c1d2": [ "mummy_turul", "owl" ]
 *   }
 * }
 * </pre>
 */
public class CompanionUnlocksConfig {

    private static final Logger LOGGER = LogManager.getLogger("LotusNetwork/Config");
    /**
     * The adapter only deserializes. On save, `UuidGrant` is written by plain reflection in object
     * form, and a null name is left out.
     */
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .registerTypeAdapter(UuidGrant.class, new UuidGrantAdapter())
            .create();

    /** Subdirectory under {@code config}. */
    public static final String CONFIG_SUBDIR = "lotus";
    private static final String FILE_NAME = "companion_unlocks.json";

    /**
     * The shared instance is replaced wholesale by `load`. Callers should fetch it through `get()`
     * each time rather than keep a reference.
     */
    private static CompanionUnlocksConfig instance = new CompanionUnlocksConfig();

    public static CompanionUnlocksConfig get() { return instance; }

    /** A player-specific unlock entry, accepting both object and shorthand array forms. */
    public static class UuidGrant {
        @SerializedName("name")
        public String name;
        @SerializedName("unlocks")
        public List<String> unlocks = new ArrayList<>();
    }

    /** Deserializes UUID entries from either {"name":..,"unlocks":[...]} or [...]. */
    private static final class UuidGrantAdapter
            implements JsonDeserializer<UuidGrant> {
        @Override
        public UuidGrant deserialize(JsonElement json, Type t,
                                     JsonDeserializationContext ctx) {
            UuidGrant g = new UuidGrant();
            if (json == null || json.isJsonNull()) return g;
            // Shorthand form: `["owl"]` gives a grant with no name. Non-primitive elements are
            // skipped, and a JSON number is kept as its text.
            if (json.isJsonArray()) {
                for (JsonElement e : json.getAsJsonArray()) {
                    if (e.isJsonPrimitive()) g.unlocks.add(e.getAsString());
                }
            } else if (json.isJsonObject()) {
                JsonObject o = json.getAsJsonObject();
                if (o.has("name") && o.get("name").isJsonPrimitive()) g.name = o.get("name").getAsString();
                if (o.has("unlocks") && o.get("unlocks").isJsonArray()) {
                    for (JsonElement e : o.get("unlocks").getAsJsonArray()) {
                        if (e.isJsonPrimitive()) g.unlocks.add(e.getAsString());
                    }
                }
            }
            return g;
        }
    }

    @SerializedName("globalUnlocks")
    public List<String> globalUnlocks = new ArrayList<>();

    @SerializedName("uuidUnlocks")
    public Map<String, UuidGrant> uuidUnlocks = new LinkedHashMap<>();

    /**
     * Transient, so these fields are never written to the file. They are rebuilt by `index()` from
     * the serialized lists.
     */
    private transient Set<String> globalSet = new HashSet<>();
    private transient Map<UUID, Set<String>> uuidMap = new HashMap<>();

    /**
     * Null becomes "", which `index` never stores. A null or blank id is therefore never granted.
     */
    private static String norm(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private static UUID parseUuid(String raw) {
        if (raw == null) return null;
        String s = raw.trim();
        if (s.isEmpty()) return null;
        // Accept dashless (32 hex) UUIDs.
        if (s.length() == 32 && s.matches("[0-9a-fA-F]{32}")) {
            s = s.substring(0, 8) + "-" + s.substring(8, 12) + "-"
                    + s.substring(12, 16) + "-" + s.substring(16, 20) + "-"
                    + s.substring(20, 32);
        }
        try {
            return UUID.fromString(s);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    /**
     * Each call builds fresh collections instead of clearing the old ones. Any set handed out
     * earlier is left as it was.
     */
    private void index() {
        globalSet = new HashSet<>();
        if (globalUnlocks != null) {
            for (String v : globalUnlocks) {
                String n = norm(v);
                if (!n.isEmpty()) globalSet.add(n);
            }
        }
        uuidMap = new HashMap<>();
        if (uuidUnlocks != null) {
            for (Map.Entry<String, UuidGrant> e : uuidUnlocks.entrySet()) {
                // Keys that fail to parse are logged and skipped, and the rest of the file still
                // loads.
                UUID id = parseUuid(e.getKey());
                if (id == null) {
                    LOGGER.warn("Skipping invalid UUID key in companion_unlocks.json: {}", e.getKey());
                    continue;
                }
                Set<String> set = new HashSet<>();
                UuidGrant grant = e.getValue();
                if (grant != null && grant.unlocks != null) {
                    for (String v : grant.unlocks) {
                        String n = norm(v);
                        if (!n.isEmpty()) set.add(n);
                    }
                }
                // A UUID whose entries are all blank is left out. If two keys parse to the same
                // UUID, e.g. its dashed and dashless forms, the later entry replaces the earlier
                // one.
                if (!set.isEmpty()) uuidMap.put(id, set);
            }
        }
    }

    public boolean isGlobal(String variantId) {
        return globalSet.contains(norm(variantId));
    }

    public boolean isUuidGranted(UUID playerId, String variantId) {
        if (playerId == null) return false;
        Set<String> set = uuidMap.get(playerId);
        return set != null && set.contains(norm(variantId));
    }

    /** True if the variant is granted globally or to this player by the config. */
    public boolean isMasterGranted(UUID playerId, String variantId) {
        return isGlobal(variantId) || isUuidGranted(playerId, variantId);
    }

    /** Snapshot of every variant the config grants to the given player. */
    public Set<String> getMasterGrantedFor(UUID playerId) {
        // The result is a new set, so callers can change it without touching the config.
        Set<String> out = new HashSet<>(globalSet);
        if (playerId != null) {
            Set<String> set = uuidMap.get(playerId);
            if (set != null) out.addAll(set);
        }
        return out;
    }

    public static void load() {
        Path configDir = Paths.get("config").resolve(CONFIG_SUBDIR);
        Path configFile = configDir.resolve(FILE_NAME);
        try {
            // A missing file is created with empty lists and saved, so the file appears on first
            // run.
            if (!Files.exists(configFile)) {
                Files.createDirectories(configDir);
                instance = new CompanionUnlocksConfig();
                instance.index();
                save();
                LOGGER.info("Wrote default Companion Unlocks config to {}", configFile);
                return;
            }
            String text = Files.readString(configFile, StandardCharsets.UTF_8);
            CompanionUnlocksConfig parsed = GSON.fromJson(text, CompanionUnlocksConfig.class);
            // Gson yields null for empty input, which falls back to an empty config.
            if (parsed == null) parsed = new CompanionUnlocksConfig();
            parsed.index();
            instance = parsed;
            LOGGER.info("Loaded Companion Unlocks config from {} ({} global, {} player overrides)",
                    configFile, instance.globalSet.size(), instance.uuidMap.size());
        } catch (JsonSyntaxException jse) {
            LOGGER.warn("Malformed Companion Unlocks config — using in-memory defaults: {}", jse.getMessage());
            instance = new CompanionUnlocksConfig();
            instance.index();
        } catch (IOException ioe) {
            LOGGER.warn("Failed to read Companion Unlocks config — using defaults: {}", ioe.getMessage());
            instance = new CompanionUnlocksConfig();
            instance.index();
        }
    }

    public static void save() {
        Path configDir = Paths.get("config").resolve(CONFIG_SUBDIR);
        Path configFile = configDir.resolve(FILE_NAME);
        try {
            Files.createDirectories(configDir);
            // Writes `instance` as it currently is, in the pretty-printed format of `GSON`.
            Files.writeString(configFile, GSON.toJson(instance), StandardCharsets.UTF_8);
        } catch (IOException ioe) {
            LOGGER.warn("Failed to save Companion Unlocks config: {}", ioe.getMessage());
        }
    }
}
