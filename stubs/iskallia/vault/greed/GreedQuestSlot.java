// Stand-in for Vault Hunters: a greed quest slot (quest id, active). Not the real code.
package iskallia.vault.greed;

public class GreedQuestSlot {
    private final String questId;
    private final boolean active;

    public GreedQuestSlot(String questId, boolean active) { this.questId = questId; this.active = active; }

    public String getQuestId() { return questId; }

    public boolean isActive() { return active; }
}
