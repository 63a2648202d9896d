/*
 * Holds two boolean switches in one shared instance that load replaces from a JSON file and get
 * returns. With no @SerializedName, Gson matches the JSON keys to the field names as written.
 * Unlike the Vendor Greed config, a parsed file is used as is and not written back, so keys
 * missing from the file are filled from the field initializers in memory only.
 */
package hu.sellalix.lotusnetwork.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Switches for two vault effects. Both default ON (effect disabled).
 *
 * <p>Editable at {@code config/lotus/particle_reduction.json}, created with the
 * defaults when missing.
 */
public class ParticleReductionConfig {

    private static final Logger LOGGER = LogManager.getLogger("LotusNetwork/Config");
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting().disableHtmlEscaping().create();

    public static final String CONFIG_SUBDIR = "lotus";
    private static final String FILE_NAME = "particle_reduction.json";

    /**
     * Built with createDefault, so get is usable before load runs.
     */
    private static ParticleReductionConfig instance = createDefault();

    public static ParticleReductionConfig get() { return instance; }

    /** Disable the totem effects. */
    public boolean disableTotemEffects = true;

    /** Disable the nova effects. */
    public boolean disableNovaEffects = true;

    /** Builds the default config explicitly. */
    private static ParticleReductionConfig createDefault() {
        // These assignments match the field initializers, so changing a default means changing
        // both places.
        ParticleReductionConfig cfg = new ParticleReductionConfig();
        cfg.disableTotemEffects = true;
        cfg.disableNovaEffects = true;
        return cfg;
    }

    public static void load() {
        Path configDir = Paths.get("config").resolve(CONFIG_SUBDIR);
        Path configFile = configDir.resolve(FILE_NAME);
        try {
            // Only a missing file is written by load; an existing file is read and never rewritten
            // here.
            if (!Files.exists(configFile)) {
                Files.createDirectories(configDir);
                instance = createDefault();
                save();
                LOGGER.info("Wrote default vault-effect config to {}", configFile);
                return;
            }
            String text = Files.readString(configFile, StandardCharsets.UTF_8);
            ParticleReductionConfig parsed = GSON.fromJson(text, ParticleReductionConfig.class);
            // An empty file parses to null under Gson and is treated as all defaults.
            if (parsed == null) parsed = createDefault();
            instance = parsed;
            LOGGER.info("Loaded vault-effect config from {} (totem={}, nova={})",
                    configFile, instance.disableTotemEffects, instance.disableNovaEffects);
        } catch (JsonSyntaxException jse) {
            // On malformed JSON or a read failure the file stays untouched, and both switches fall
            // back to true.
            LOGGER.warn("Malformed vault-effect config — using defaults: {}", jse.getMessage());
            instance = createDefault();
        } catch (IOException ioe) {
            LOGGER.warn("Failed to read vault-effect config — using defaults: {}", ioe.getMessage());
            instance = createDefault();
        }
    }

    /**
     * Writes the current instance, whatever load or other code put in it; IO failures are only
     * logged.
     */
    public static void save() {
        Path configDir = Paths.get("config").resolve(CONFIG_SUBDIR);
        Path configFile = configDir.resolve(FILE_NAME);
        try {
            Files.createDirectories(configDir);
            Files.writeString(configFile, GSON.toJson(instance), StandardCharsets.UTF_8);
        } catch (IOException ioe) {
            LOGGER.warn("Failed to save vault-effect config: {}", ioe.getMessage());
        }
    }
}
