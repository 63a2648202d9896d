package hu.sellalix.lotusnetwork.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Editable config: a level → desired-temporal-count curve for companions
 * (see {@code companion.LotusExtraTemporals}).
 *
 * <p>{@link #levels} is a list of companion-level thresholds. A companion is topped
 * up to one temporal per threshold it has reached, capped at {@link #MAX_EXTRAS}.
 * Values {@code <= 0} are ignored, so {@code []} disables the top-up entirely.
 *
 * <p>The file lives at {@code config/lotus/companion_extra_temporals.json} and is
 * created with the default curve when missing.
 */
public class CompanionExtraTemporalConfig {
    private static final Logger LOGGER = LogManager.getLogger("LotusNetwork/Config");
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting().disableHtmlEscaping().create();

    public static final String CONFIG_SUBDIR = "lotus";
    private static final String FILE_NAME = "companion_extra_temporals.json";

    /** Hard ceiling on supplementary temporals. */
    public static final int MAX_EXTRAS = 64;

    /**
     * Holds defaults until load() runs, so get() never returns null.
     */
    private static CompanionExtraTemporalConfig instance = createDefault();

    public static CompanionExtraTemporalConfig get() { return instance; }

    /** Companion-level thresholds. A companion tops up to one temporal per reached threshold. */
    public int[] levels = {10, 20, 30, 40, 50, 60, 70, 80, 90, 100};

    /** Builds the default config explicitly. */
    private static CompanionExtraTemporalConfig createDefault() {
        CompanionExtraTemporalConfig cfg = new CompanionExtraTemporalConfig();
        // Mirrors the field initializer so that the defaults do not depend on that initializer.
        cfg.levels = new int[] {10, 20, 30, 40, 50, 60, 70, 80, 90, 100};
        return cfg;
    }

    /**
     * The total temporal count a companion at {@code level} should carry: one per
     * configured threshold reached, capped at {@link #MAX_EXTRAS}. Tolerant of a
     * null/empty {@link #levels} and of non-positive entries.
     */
    public int desiredCount(int level) {
        try {
            if (level <= 0 || levels == null || levels.length == 0) return 0;
            // Sorts a copy so the configured order is kept as written when the file is saved.
            int[] sorted = levels.clone();
            Arrays.sort(sorted);
            int count = 0;
            for (int threshold : sorted) {
                // With the default curve, level 35 reaches 10, 20 and 30, giving 3; level 9 gives
                // 0.
                if (threshold > 0 && level >= threshold) count++;
                else if (threshold > level) break; // sorted — nothing further can be reached
            }
            // Duplicate thresholds each count, so the cap also bounds a list with many repeats.
            return Math.min(MAX_EXTRAS, count);
        } catch (Throwable t) {
            return 0;
        }
    }

    public static void load() {
        Path configDir = Paths.get("config").resolve(CONFIG_SUBDIR);
        Path configFile = configDir.resolve(FILE_NAME);

        try {
            if (!Files.exists(configFile)) {
                Files.createDirectories(configDir);
                instance = createDefault();
                save();
                LOGGER.info("Wrote default companion extra-temporal curve to {}", configFile);
                return;
            }

            String text = Files.readString(configFile, StandardCharsets.UTF_8);
            CompanionExtraTemporalConfig parsed = GSON.fromJson(text, CompanionExtraTemporalConfig.class);
            // A file missing the levels field, or empty JSON, falls back to the default curve
            // rather than to none.
            if (parsed == null || parsed.levels == null) parsed = createDefault();
            instance = parsed;
            LOGGER.info("Loaded companion extra-temporal curve from {} ({} thresholds)",
                    configFile, instance.levels == null ? 0 : instance.levels.length);
        } catch (JsonSyntaxException jse) {
            // A bad file is not overwritten; the defaults apply only in memory until it is fixed.
            LOGGER.warn("Malformed companion extra-temporal config — using defaults: {}", jse.getMessage());
            instance = createDefault();
        } catch (IOException ioe) {
            LOGGER.warn("Failed to read companion extra-temporal config — using defaults: {}", ioe.getMessage());
            instance = createDefault();
        }
    }

    public static void save() {
        Path configDir = Paths.get("config").resolve(CONFIG_SUBDIR);
        Path configFile = configDir.resolve(FILE_NAME);
        try {
            Files.createDirectories(configDir);
            Files.writeString(configFile, GSON.toJson(instance), StandardCharsets.UTF_8);
        } catch (IOException ioe) {
            LOGGER.warn("Failed to save companion extra-temporal config: {}", ioe.getMessage());
        }
    }
}
