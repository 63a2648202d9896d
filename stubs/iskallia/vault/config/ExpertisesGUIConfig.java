// Stand-in for Vault Hunters: the expertise screen's layout config; its own layout is not stood in. Not the real code.
package iskallia.vault.config;

public class ExpertisesGUIConfig {
    /** Back to the defaults. */
    public void reset() {
    }
}
