// Stand-in for Vault Hunters: PrestigeHeaderStyle, TODO. Not the real code.
package iskallia.vault.config.entry;

public class PrestigeHeaderStyle {
}
