// Stand-in for Vault Hunters: CardEssenceExtractorConfig, TODO. Not the real code.
package iskallia.vault.config;

public class CardEssenceExtractorConfig {
    public static class TierConfig {
    }
}
