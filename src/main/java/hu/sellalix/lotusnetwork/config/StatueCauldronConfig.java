package hu.sellalix.lotusnetwork.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Config for the Statue Cauldron block, persisted at
 * {@code <gamedir>/config/lotus/statue_cauldron.json}. Holds the per-statue
 * fill-point table and the egg-reward tuning (pts-per-egg, series pool).
 */
public class StatueCauldronConfig {
    private static final Logger LOGGER = LogManager.getLogger("LotusNetwork/Config");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /** Config subdirectory under {@code config/}. */
    public static final String CONFIG_SUBDIR = "lotus";
    private static final String FILE_NAME = "statue_cauldron.json";

    /**
     * Replaced wholesale by load(), never mutated in place; readers holding an old reference keep
     * the old values.
     */
    private static StatueCauldronConfig instance = new StatueCauldronConfig();

    /** Always non-null. In-memory defaults until {@link #load()} runs. */
    public static StatueCauldronConfig get() { return instance; }

    /** Registry-name path (or {@code namespace:path}) → fill points awarded. */
    @SerializedName("pointsPerVariant")
    public Map<String, Integer> pointsPerVariant = defaultVariants();

    /** Points needed per egg. */
    @SerializedName("pointsPerEgg")
    public int pointsPerEgg = 10;

    /** Egg series the cauldron picks from. */
    @SerializedName("eggSeriesPool")
    public List<String> eggSeriesPool = new ArrayList<>(List.of("LEGEND", "PET"));

    private static Map<String, Integer> defaultVariants() {
        Map<String, Integer> m = new LinkedHashMap<>();
        m.put("loot_statue_vault",      3);
        m.put("loot_statue_gift",       1);
        m.put("loot_statue_gift_mega",  2);
        m.put("loot_statue_arena",      5);
        return m;
    }

    /** Returns the point value for a given registry-name path or full id, or 0 if unknown. */
    public int pointsFor(String registryName) {
        if (registryName == null) return 0;
        // Exact key first, so an entry written as a full namespace:path id wins over its bare
        // path.
        Integer direct = pointsPerVariant.get(registryName);
        if (direct != null) return direct;
        // Only the first colon splits; "a:b:c" looks up "b:c". A registry name with no colon and
        // no exact key yields 0.
        int colon = registryName.indexOf(':');
        if (colon >= 0) {
            Integer byPath = pointsPerVariant.get(registryName.substring(colon + 1));
            if (byPath != null) return byPath;
        }
        return 0;
    }

    public static void load() {
        Path configDir = Paths.get("config").resolve(CONFIG_SUBDIR);
        Path configFile = configDir.resolve(FILE_NAME);

        try {
            if (!Files.exists(configFile)) {
                Files.createDirectories(configDir);
                // Reset before save() so the file written holds defaults, not whatever instance
                // held before.
                instance = new StatueCauldronConfig();
                save();
                LOGGER.info("Wrote default Statue Cauldron config to {}", configFile);
                return;
            }

            String text = Files.readString(configFile, StandardCharsets.UTF_8);
            StatueCauldronConfig parsed = GSON.fromJson(text, StatueCauldronConfig.class);
            // Gson returns null for an empty or whitespace-only file; fall back to defaults
            // instead of leaving instance null.
            if (parsed == null) parsed = new StatueCauldronConfig();
            parsed.normalize();
            instance = parsed;
            LOGGER.info("Loaded Statue Cauldron config from {}", configFile);
        } catch (JsonSyntaxException jse) {
            // A malformed file is left untouched on disk; only memory falls back to defaults, so
            // the user's edit survives for repair.
            LOGGER.warn("Malformed Statue Cauldron config — using in-memory defaults: {}", jse.getMessage());
            instance = new StatueCauldronConfig();
        } catch (IOException ioe) {
            LOGGER.warn("Failed to read Statue Cauldron config — using defaults: {}", ioe.getMessage());
            instance = new StatueCauldronConfig();
        }
    }

    /**
     * Write failures are logged and swallowed; callers get no signal that the file was not
     * written.
     */
    public static void save() {
        Path configDir = Paths.get("config").resolve(CONFIG_SUBDIR);
        Path configFile = configDir.resolve(FILE_NAME);
        try {
            Files.createDirectories(configDir);
            // Serializes the current static instance, so calling save() before load() writes
            // in-memory defaults.
            Files.writeString(configFile, GSON.toJson(instance), StandardCharsets.UTF_8);
        } catch (IOException ioe) {
            LOGGER.warn("Failed to save Statue Cauldron config: {}", ioe.getMessage());
        }
    }

    /**
     * Clamps user-edited fields to safe bounds. {@link #pointsPerVariant} is
     * NOT merged with defaults; it is only replaced when missing or empty.
     */
    private void normalize() {
        // An empty map is treated like a missing one, so a file with "{}" for the table gets all
        // four defaults back; a partial table keeps only what it lists.
        if (pointsPerVariant == null || pointsPerVariant.isEmpty()) pointsPerVariant = defaultVariants();
        // Keeps pointsPerEgg at least 1 so per-egg arithmetic never divides by zero or goes
        // negative.
        if (pointsPerEgg < 1) pointsPerEgg = 1;
        if (eggSeriesPool == null || eggSeriesPool.isEmpty()) eggSeriesPool = new ArrayList<>(List.of("LEGEND", "PET"));
    }
}
