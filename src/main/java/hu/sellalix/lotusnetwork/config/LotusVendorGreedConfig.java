/*
 * Holds the Vendor Greed settings in one shared instance that load replaces and get returns. Gson
 * maps the JSON keys named by @SerializedName onto the public fields and builds the object through
 * the no-argument constructor, so keys missing from the file keep their initializer values. A
 * parsed file is clamped by normalize before it becomes the instance, and is then written back.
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

/**
 * Config for Vendor Greed.
 *
 * <p>Percentages are clamped to 0–100, {@link #minGreedTier} to at least 0 and
 * {@link #vendorRoomScanRadius} to 1–64 on load.
 *
 * <p>Editable at {@code config/lotus/vendor_greed.json}; the file is written back
 * after loading.
 */
public class LotusVendorGreedConfig {
    private static final Logger LOGGER = LogManager.getLogger("LotusNetwork/Config");
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting().disableHtmlEscaping().create();
    public static final String CONFIG_SUBDIR = "lotus";
    private static final String FILE_NAME = "vendor_greed.json";

    /**
     * Starts as the built-in defaults, so get returns usable values before load has run.
     */
    private static LotusVendorGreedConfig instance = new LotusVendorGreedConfig();
    public static LotusVendorGreedConfig get() { return instance; }

    @SerializedName("enabled")
    public boolean enabled = true;
    @SerializedName("minGreedTier")
    public int minGreedTier = 1;
    @SerializedName("greedPedestalChancePercent")
    public double greedPedestalChancePercent = 20.0;
    @SerializedName("discountPercent")
    public double discountPercent = 20.0;
    @SerializedName("vendorRoomScanRadius")
    public int vendorRoomScanRadius = 24;
    @SerializedName("debugLog")
    public boolean debugLog = true;

    /**
     * A missing file is created with defaults. A readable file is parsed, clamped and rewritten.
     * Malformed JSON or a read error leaves in-memory defaults and does not touch the file.
     */
    public static void load() {
        Path configDir = Paths.get("config").resolve(CONFIG_SUBDIR);
        Path configFile = configDir.resolve(FILE_NAME);

        try {
            if (!Files.exists(configFile)) {
                Files.createDirectories(configDir);
                instance = new LotusVendorGreedConfig();
                save();
                LOGGER.info("Wrote default Vendor Greed config to {}", configFile);
                return;
            }

            String text = Files.readString(configFile, StandardCharsets.UTF_8);
            LotusVendorGreedConfig parsed = GSON.fromJson(text, LotusVendorGreedConfig.class);
            // Gson returns null for an empty or whitespace-only file, which is treated as all
            // defaults; the save below then fills the file with every key.
            if (parsed == null) parsed = new LotusVendorGreedConfig();
            // Clamping happens before instance is assigned, so get never hands out an out-of-range
            // value; for example, a discountPercent of 150 becomes 100.
            parsed.normalize();
            instance = parsed;
            // Rewriting persists the clamped values and adds any keys the file lacked.
            save();
            LOGGER.info("Loaded Vendor Greed config from {}", configFile);
        } catch (JsonSyntaxException jse) {
            // No save happens on this path, so the malformed file stays as written until it is
            // edited.
            LOGGER.warn("Malformed Vendor Greed config - using in-memory defaults: {}", jse.getMessage());
            instance = new LotusVendorGreedConfig();
        } catch (IOException ioe) {
            LOGGER.warn("Failed to read Vendor Greed config - using defaults: {}", ioe.getMessage());
            instance = new LotusVendorGreedConfig();
        }
    }

    /**
     * Serializes whatever instance currently holds, so calling it before load writes the
     * initializer defaults. IO failures are logged and swallowed.
     */
    public static void save() {
        Path configDir = Paths.get("config").resolve(CONFIG_SUBDIR);
        Path configFile = configDir.resolve(FILE_NAME);
        try {
            Files.createDirectories(configDir);
            Files.writeString(configFile, GSON.toJson(instance),
                    StandardCharsets.UTF_8);
        } catch (IOException ioe) {
            LOGGER.warn("Failed to save Vendor Greed config: {}", ioe.getMessage());
        }
    }

    /**
     * Each bound is checked on its own, so an out-of-range value is pinned to the nearest limit;
     * for example, a radius of 0 becomes 1 and 200 becomes 64. The boolean fields need no check.
     */
    private void normalize() {
        if (minGreedTier < 0) minGreedTier = 0;
        if (greedPedestalChancePercent < 0.0) greedPedestalChancePercent = 0.0;
        if (greedPedestalChancePercent > 100.0) greedPedestalChancePercent = 100.0;
        if (discountPercent < 0.0) discountPercent = 0.0;
        if (discountPercent > 100.0) discountPercent = 100.0;
        if (vendorRoomScanRadius < 1) vendorRoomScanRadius = 1;
        if (vendorRoomScanRadius > 64) vendorRoomScanRadius = 64;
    }
}
