package hu.sellalix.lotusnetwork.client;

import iskallia.vault.client.data.ClientGreedTreeData;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only check of the local player's Greed state, backed by
 * {@link ClientGreedTreeData}.
 */
@OnlyIn(Dist.CLIENT)
public final class ClientGreedGate {

    private ClientGreedGate() {}

    /**
     * Returns true when the local player's Greed tier from
     * {@link ClientGreedTreeData} is at least 1; false on any failure.
     */
    public static boolean isInGreedLevel() {
        // Catches Throwable so a missing or failing Greed data source reports false instead of
        // breaking the caller.
        try {
            // Tier 0 counts as outside Greed; any tier from 1 up counts as inside.
            return ClientGreedTreeData.getGreedTier() >= 1;
        } catch (Throwable ignored) {
            return false;
        }
    }
}
