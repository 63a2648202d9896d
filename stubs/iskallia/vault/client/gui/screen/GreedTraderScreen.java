// Stand-in for Vault Hunters: the greed trader screen's quest tab (rows of the client's quest slots, accept check). Not the real code.
package iskallia.vault.client.gui.screen;

import iskallia.vault.client.data.ClientGreedTreeData;
import iskallia.vault.config.greed.GreedQuestEntry;
import iskallia.vault.greed.GreedQuestSlot;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GreedTraderScreen {
    public static class Quests {
        private final List<GreedQuestEntry> entries;
        private final List<String> rows = new ArrayList<>();
        private boolean acceptBlocked;

        public Quests(List<GreedQuestEntry> entries) { this.entries = entries; }

        /** One row per quest slot with a known quest: its name, marked when the slot is active. */
        public void buildContent() {
            rows.clear();
            List<GreedQuestSlot> slots = new ArrayList<>(ClientGreedTreeData.getQuestSlots());
            slots.sort(Comparator.comparing(slot -> String.valueOf(slot.getQuestId())));
            for (GreedQuestSlot slot : slots) {
                for (GreedQuestEntry entry : entries) {
                    if (!entry.getId().equals(slot.getQuestId())) continue;
                    String name = entry.getDisplayName();
                    rows.add(slot.isActive() ? name + " (active)" : name);
                }
            }
        }

        /** Accepting is blocked while a quest slot is active. */
        public void updateDetail() {
            acceptBlocked = ClientGreedTreeData.getQuestSlots().stream().anyMatch(GreedQuestSlot::isActive);
        }
    }
}
