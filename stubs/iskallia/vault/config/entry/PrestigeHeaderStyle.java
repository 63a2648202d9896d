// Stand-in for Vault Hunters: a page header's look on a skill board; its fields are not stood in. Not the real code.
package iskallia.vault.config.entry;

public class PrestigeHeaderStyle {
}
