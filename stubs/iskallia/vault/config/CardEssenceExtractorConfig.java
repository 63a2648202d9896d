// Stand-in for Vault Hunters: the card essence extractor config, per tier the essence one upgrade costs. Not the real code.
package iskallia.vault.config;

import com.google.gson.annotations.Expose;

public class CardEssenceExtractorConfig {
    public static class TierConfig {
        @Expose
        private int essencePerUpgrade;

        public TierConfig(int essencePerUpgrade) { this.essencePerUpgrade = essencePerUpgrade; }

        public int getEssencePerUpgrade() { return essencePerUpgrade; }
    }
}
