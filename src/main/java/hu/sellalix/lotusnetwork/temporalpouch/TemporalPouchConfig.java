package hu.sellalix.lotusnetwork.temporalpouch;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Tunable balance knobs for the temporal pouch, persisted to
 * {@code config/lotus/temporal_pouch.json}.
 * Defaults are written on first boot; malformed or unreadable files fall back to defaults.
 */
public class TemporalPouchConfig {

    private static final Logger LOGGER = LogManager.getLogger("LotusNetwork/Config");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public static final String CONFIG_SUBDIR = "lotus";
    private static final String FILE_NAME = "temporal_pouch.json";

    /** Hard ceiling on the per-slot cap. */
    public static final int HARD_MAX_PER_SLOT = 512;

    /** Loaded instance. Always non-null after {@link #load()} runs (which creates defaults if missing). */
    private static TemporalPouchConfig instance = createDefault();
    public static TemporalPouchConfig get() { return instance; }

    /** Per-modifier maximum stored. Default 8. */
    public int maxPerSlot = 8;

    private static TemporalPouchConfig createDefault() {
        TemporalPouchConfig cfg = new TemporalPouchConfig();
        cfg.maxPerSlot = 8;
        return cfg;
    }

    /** Convenience: clamped, non-negative cap actually consulted at runtime. */
    public static int maxPerSlot() {
        int v = instance == null ? 8 : instance.maxPerSlot;
        // Zero or negative values from the file become 1, so a slot always holds at least one
        // shard.
        if (v <= 0) return 1;
        // Values above the hard ceiling are cut to 512; for example, 1000 in the file gives 512.
        if (v > HARD_MAX_PER_SLOT) return HARD_MAX_PER_SLOT;
        return v;
    }

    /** Read {@code config/lotus/temporal_pouch.json} (or create it with defaults). */
    public static void load() {
        java.nio.file.Path configDir = java.nio.file.Paths.get("config").resolve(CONFIG_SUBDIR);
        java.nio.file.Path configFile = configDir.resolve(FILE_NAME);
        try {
            // On first boot the defaults are written out so there is a file to edit; the file is
            // not read on this path.
            if (!java.nio.file.Files.exists(configFile)) {
                java.nio.file.Files.createDirectories(configDir);
                instance = createDefault();
                save();
                LOGGER.info("Wrote default temporal pouch config to {}", configFile);
                return;
            }
            String text = java.nio.file.Files.readString(configFile, java.nio.charset.StandardCharsets.UTF_8);
            TemporalPouchConfig parsed = GSON.fromJson(text, TemporalPouchConfig.class);
            // Gson returns null for an empty file, so defaults are used in that case.
            if (parsed == null) parsed = createDefault();
            // The parsed value is stored unclamped; readers go through maxPerSlot() to get the
            // clamped value.
            instance = parsed;
            LOGGER.info("Loaded temporal pouch config from {} (maxPerSlot={})", configFile, maxPerSlot());
        } catch (com.google.gson.JsonSyntaxException jse) {
            LOGGER.warn("Malformed temporal pouch config — using defaults: {}", jse.getMessage());
            instance = createDefault();
        } catch (IOException ioe) {
            LOGGER.warn("Failed to read temporal pouch config — using defaults: {}", ioe.getMessage());
            instance = createDefault();
        }
    }

    /** Write current instance to disk (used to seed the file on first boot). */
    public static void save() {
        java.nio.file.Path configDir = java.nio.file.Paths.get("config").resolve(CONFIG_SUBDIR);
        java.nio.file.Path configFile = configDir.resolve(FILE_NAME);
        try {
            java.nio.file.Files.createDirectories(configDir);
            // A null instance is written as defaults, so the file never holds a JSON null.
            java.nio.file.Files.writeString(configFile, GSON.toJson(instance == null ? createDefault() : instance),
                java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException ioe) {
            // Write failures are only logged; the in-memory config stays in use.
            LOGGER.warn("Failed to save temporal pouch config: {}", ioe.getMessage());
        }
    }
}
