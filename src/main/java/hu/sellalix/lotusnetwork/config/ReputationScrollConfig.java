/*
 * Holds a reputation range as minReputation and maxReputation in one shared instance that load
 * replaces and get returns. A missing file is created with the defaults 5 and 15. A parsed file is
 * repaired by normalize but, unlike vendor_greed.json, is not written back, so the file can still
 * hold values that memory has adjusted.
 */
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ReputationScrollConfig {
    private static final Logger LOGGER = LogManager.getLogger("LotusNetwork/Config");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    public static final String CONFIG_SUBDIR = "lotus";
    private static final String FILE_NAME = "reputation_scroll.json";

    /**
     * Holds the defaults until load runs.
     */
    private static ReputationScrollConfig instance = new ReputationScrollConfig();
    public static ReputationScrollConfig get() { return instance; }

    @SerializedName("minReputation") public int minReputation = 5;
    @SerializedName("maxReputation") public int maxReputation = 15;

    public static void load() {
        Path configDir = Paths.get("config").resolve(CONFIG_SUBDIR);
        Path configFile = configDir.resolve(FILE_NAME);
        try {
            if (!Files.exists(configFile)) {
                Files.createDirectories(configDir);
                instance = new ReputationScrollConfig();
                save();
                LOGGER.info("Wrote default Reputation Scroll config to {}", configFile);
                return;
            }
            String text = Files.readString(configFile, StandardCharsets.UTF_8);
            // Keys absent from the file keep their initializer values, because Gson builds the
            // object through the no-argument constructor.
            ReputationScrollConfig parsed = GSON.fromJson(text, ReputationScrollConfig.class);
            // An empty file makes Gson return null, which is treated as defaults.
            if (parsed == null) parsed = new ReputationScrollConfig();
            // normalize runs before the swap, so get never exposes an inverted or negative-minimum
            // range.
            parsed.normalize();
            instance = parsed;
            LOGGER.info("Loaded Reputation Scroll config from {}", configFile);
        } catch (JsonSyntaxException jse) {
            // The file is left as written, and only memory falls back to 5 and 15.
            LOGGER.warn("Malformed Reputation Scroll config — using in-memory defaults: {}", jse.getMessage());
            instance = new ReputationScrollConfig();
        } catch (IOException ioe) {
            LOGGER.warn("Failed to read Reputation Scroll config — using defaults: {}", ioe.getMessage());
            instance = new ReputationScrollConfig();
        }
    }

    public static void save() {
        Path configDir = Paths.get("config").resolve(CONFIG_SUBDIR);
        Path configFile = configDir.resolve(FILE_NAME);
        try {
            Files.createDirectories(configDir);
            Files.writeString(configFile, GSON.toJson(instance), StandardCharsets.UTF_8);
        } catch (IOException ioe) {
            LOGGER.warn("Failed to save Reputation Scroll config: {}", ioe.getMessage());
        }
    }

    /**
     * Order matters: the minimum is clamped first, then the maximum is raised to it. For example,
     * min -3 and max -1 give 0 and 0, and min 20 with max 10 gives max 20.
     */
    private void normalize() {
        if (minReputation < 0) minReputation = 0;
        if (maxReputation < minReputation) maxReputation = minReputation;
    }
}
