// Stand-in for Vault Hunters: the client's copy of the local player's expertise tree. Not the real code.
package iskallia.vault.client.data;

import iskallia.vault.skill.tree.ExpertiseTree;

public class ClientExpertiseData {
    private static ExpertiseTree EXPERTISES = new ExpertiseTree();

    public static ExpertiseTree getTree() { return EXPERTISES; }

    public static void update(ExpertiseTree tree) { EXPERTISES = tree; }
}
