package hu.sellalix.lotusnetwork;

import hu.sellalix.lotusnetwork.statue.config.AbstractStatueLootConfig;
import hu.sellalix.lotusnetwork.statue.config.ArenaGiftStatueLootConfig;
import hu.sellalix.lotusnetwork.statue.config.GiftStatueLootConfig;
import hu.sellalix.lotusnetwork.statue.config.MegaGiftStatueLootConfig;
import hu.sellalix.lotusnetwork.statue.config.OmegaStatueLootConfig;
import hu.sellalix.lotusnetwork.statue.config.VaultStatueLootConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The five statue loot tables, read from config/lotus/ by register() at start-up and again by
 * forceReload(); statues look theirs up by name (getName() of the config).
 */
public class LotusVaultConfigs {
    public static VaultStatueLootConfig VAULT;
    public static GiftStatueLootConfig GIFT;
    public static MegaGiftStatueLootConfig MEGA_GIFT;
    public static ArenaGiftStatueLootConfig ARENA;
    public static OmegaStatueLootConfig OMEGA;

    /**
     * Keyed by getName(). A later load under the same name replaces the entry, so a reload leaves
     * no stale tables behind.
     */
    private static final Map<String, AbstractStatueLootConfig> BY_NAME = new HashMap<>();

    public static void register() {
        VAULT = put(new VaultStatueLootConfig().load());
        GIFT = put(new GiftStatueLootConfig().load());
        MEGA_GIFT = put(new MegaGiftStatueLootConfig().load());
        ARENA = put(new ArenaGiftStatueLootConfig().load());
        OMEGA = put(new OmegaStatueLootConfig().load());
    }

    public static void forceReload() {
        // Re-reads every file and repoints the five fields. Statues look tables up by name on each
        // use, so they see the new ones at once.
        register();
    }

    /** Loads the tables first if register() has not run yet. */
    public static AbstractStatueLootConfig get(String name) {
        if (BY_NAME.isEmpty()) register();
        // Returns null for a name that none of the five configs carries.
        return BY_NAME.get(name);
    }

    private static <T extends AbstractStatueLootConfig> T put(T config) {
        BY_NAME.put(config.getName(), config);
        return config;
    }
}
