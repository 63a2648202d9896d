// Stand-in for Vault Hunters: the client's copy of the local player's prestige power tree. Not the real code.
package iskallia.vault.client.data;

import iskallia.vault.skill.tree.PrestigeTree;

public class ClientPrestigePowersData {
    private static PrestigeTree POWERS = new PrestigeTree();

    public static PrestigeTree getTree() { return POWERS; }

    public static void update(PrestigeTree tree) { POWERS = tree; }
}
