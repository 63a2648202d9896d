// Stand-in for Vault Hunters: TotemRenderer, TODO. Not the real code.
package iskallia.vault.block.render;

public class TotemRenderer {
}
