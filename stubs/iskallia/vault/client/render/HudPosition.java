// Stand-in for Vault Hunters: HudPosition, TODO. Not the real code.
package iskallia.vault.client.render;

public class HudPosition {
}
