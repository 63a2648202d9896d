// Stand-in for Vault Hunters: ExpertisesGUIConfig, TODO. Not the real code.
package iskallia.vault.config;

public class ExpertisesGUIConfig {
}
