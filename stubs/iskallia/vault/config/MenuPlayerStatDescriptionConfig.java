// Stand-in for Vault Hunters: MenuPlayerStatDescriptionConfig, TODO. Not the real code.
package iskallia.vault.config;

public class MenuPlayerStatDescriptionConfig {
}
