// Stand-in for Vault Hunters: the client's copy of the local player's greed tier, reputation and quest slots. Not the real code.
package iskallia.vault.client.data;

import iskallia.vault.greed.GreedQuestSlot;

import java.util.ArrayList;
import java.util.List;

public class ClientGreedTreeData {
    private static int greedTier;
    private static int greedReputation;
    private static List<GreedQuestSlot> questSlots = new ArrayList<>();

    public static int getGreedTier() { return greedTier; }

    public static int getGreedReputation() { return greedReputation; }

    public static List<GreedQuestSlot> getQuestSlots() { return questSlots; }

    public static void update(int tier, int reputation, List<GreedQuestSlot> slots) {
        greedTier = tier;
        greedReputation = reputation;
        questSlots = new ArrayList<>(slots);
    }
}
