/*
 * Gathers the startup loading of seven config classes into loadAll, which calls each class's
 * static load method once, in the order listed; an exception escaping one load call skips every
 * call after it.
 */
package hu.sellalix.lotusnetwork.config;

import hu.sellalix.lotusnetwork.companion.CompanionUnlocksConfig;
import hu.sellalix.lotusnetwork.temporalpouch.TemporalPouchConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConfigHandler {
    private static final Logger LOGGER = LogManager.getLogger("LotusNetwork");

    /**
     * Nothing is returned; each config is read afterwards through its own class.
     */
    public static void loadAll() {
        StatueCauldronConfig.load();
        ReputationScrollConfig.load();
        CompanionUnlocksConfig.load();
        LotusVendorGreedConfig.load();
        ParticleReductionConfig.load();
        CompanionExtraTemporalConfig.load();
        TemporalPouchConfig.load();
    }
}
