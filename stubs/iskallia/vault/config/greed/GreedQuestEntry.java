// Stand-in for Vault Hunters: a greed quest in the config (id and display name). Not the real code.
package iskallia.vault.config.greed;

import com.google.gson.annotations.Expose;

public class GreedQuestEntry {
    @Expose private String id;
    @Expose private String displayName;

    public GreedQuestEntry(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String getId() { return id; }

    public String getDisplayName() { return displayName; }
}
