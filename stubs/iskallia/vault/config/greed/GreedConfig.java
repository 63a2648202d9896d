// Stand-in for Vault Hunters: the greed config, the reputation needed at each greed tier. Not the real code.
package iskallia.vault.config.greed;

import com.google.gson.annotations.Expose;

import java.util.LinkedHashMap;
import java.util.Map;

public class GreedConfig {
    @Expose
    public final Map<Integer, Integer> reputationThresholds = new LinkedHashMap<>();

    /** 0 for a tier without a threshold. */
    public int getReputationThreshold(int tier) { return reputationThresholds.getOrDefault(tier, 0); }
}
